/*
 * Every node keeps its parent, fixed at construction and null for a top node, so a path can be
 * walked upward. The abstract methods are file operations that a subclass answers for the content
 * URI it holds. getName and getType may return null.
 */
package lorlelin;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * A document, after java.io.File, that SingleDocumentFile implements (the served documentfile
 * library keeps DocumentFile's constructor package-private).
 */
public abstract class DocumentFileBase {
    @Nullable
    public final DocumentFileBase parent;

    public DocumentFileBase(@Nullable DocumentFileBase parent) {
        this.parent = parent;
    }

    public abstract DocumentFileBase createFile(String mimeType, String displayName);

    public abstract DocumentFileBase createDirectory(String displayName);

    public abstract Uri getUri();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract String getType();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract boolean isVirtual();

    public abstract long lastModified();

    public abstract long length();

    public abstract boolean canRead();

    public abstract boolean canWrite();

    public abstract boolean delete();

    public abstract boolean exists();

    public abstract DocumentFileBase[] listFiles();

    public abstract boolean renameTo(String displayName);
}
