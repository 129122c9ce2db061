package lorlelin;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Represents a single document on the filesystem, where the encapsulated document may be virtual.
 * This class mirrors the java.io.File API.
 */
@RequiresApi(19)
public class SingleDocumentFile extends DocumentFileBase {
    public Context context;
    public Uri uri;

    public SingleDocumentFile(@Nullable DocumentFileBase parentFile, Context context, Uri uri) {
        super(parentFile);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public DocumentFileBase createFile(String mimeType, String displayName) {
        // Creating, listing and renaming always throw here. Only queries and delete are supported.
        throw new UnsupportedOperationException();
    }

    @Override
    public DocumentFileBase createDirectory(String displayName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    @Nullable
    public String getName() {
        // Nothing is cached. Each getter passes the stored context and uri to nt on every call.
        return nt.e(context, uri);
    }

    @Override
    @Nullable
    public String getType() {
        return nt.g(context, uri);
    }

    @Override
    public boolean isDirectory() {
        return nt.i(context, uri);
    }

    @Override
    public boolean isFile() {
        return nt.j(context, uri);
    }

    @Override
    public boolean isVirtual() {
        return nt.a(context, uri);
    }

    @Override
    public long lastModified() {
        return nt.k(context, uri);
    }

    @Override
    public long length() {
        return nt.l(context, uri);
    }

    @Override
    public boolean canRead() {
        return nt.c(context, uri);
    }

    @Override
    public boolean canWrite() {
        return nt.h(context, uri);
    }

    @Override
    public boolean delete() {
        // Every exception is turned into false, so callers cannot tell a missing document from a
        // refused delete.
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean exists() {
        return nt.b(context, uri);
    }

    @Override
    public DocumentFileBase[] listFiles() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean renameTo(String displayName) {
        throw new UnsupportedOperationException();
    }
}
