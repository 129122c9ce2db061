/*
 * Wraps one document URI and a Context so it can be used wherever a DocumentFileBase is expected.
 * The metadata getters pass both stored values to DocumentsContractApi19. delete goes through
 * DocumentsContract directly. createFile, createDirectory, listFiles and renameTo all throw
 * UnsupportedOperationException, so callers that treat it as a general DocumentFileBase must
 * expect that.
 */
package lorlelin;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Represents a single document on the filesystem, where the encapsulated document may be virtual.
 * This class mirrors the java.io.File API.
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
public class SingleDocumentFile extends DocumentFileBase {
    /**
     * Both fields are public and not final, so reassigning them changes which document every later
     * call queries or deletes.
     */
    public Context context;
    public Uri uri;

    /**
     * parentFile may be null and is handed unchanged to the base class.
     */
    public SingleDocumentFile(@Nullable DocumentFileBase parentFile, Context context, Uri uri) {
        super(parentFile);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public DocumentFileBase createFile(String mimeType, String displayName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DocumentFileBase createDirectory(String displayName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri getUri() {
        // Returns the stored uri itself and makes no provider query, unlike the getters below.
        return uri;
    }

    @Override
    @Nullable
    public String getName() {
        // Nothing is cached. Each getter passes the stored context and uri to DocumentsContractApi19 on every call.
        return DocumentsContractApi19.getName(context, uri);
    }

    @Override
    @Nullable
    public String getType() {
        return DocumentsContractApi19.getType(context, uri);
    }

    @Override
    public boolean isDirectory() {
        return DocumentsContractApi19.isDirectory(context, uri);
    }

    @Override
    public boolean isFile() {
        return DocumentsContractApi19.isFile(context, uri);
    }

    @Override
    public boolean isVirtual() {
        return DocumentsContractApi19.isVirtual(context, uri);
    }

    @Override
    public long lastModified() {
        return DocumentsContractApi19.lastModified(context, uri);
    }

    @Override
    public long length() {
        return DocumentsContractApi19.length(context, uri);
    }

    @Override
    public boolean canRead() {
        return DocumentsContractApi19.canRead(context, uri);
    }

    @Override
    public boolean canWrite() {
        return DocumentsContractApi19.canWrite(context, uri);
    }

    @Override
    public boolean delete() {
        // Any exception from the provider call is caught and reported as false, so a caller sees
        // only that the delete failed, not why.
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean exists() {
        return DocumentsContractApi19.exists(context, uri);
    }

    @Override
    public DocumentFileBase[] listFiles() {
        // A single-document wrapper has no way to enumerate children here, so listing is refused
        // outright.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean renameTo(String displayName) {
        throw new UnsupportedOperationException();
    }
}
