/*
 * Answers File-like questions about a single document URI by querying its provider through the
 * ContentResolver, one column per query. queryForString and queryForLong read the first row's only
 * column. They fall back to null or the given default when the cursor is null or empty, the cell
 * is null, or the query throws. Type checks all read the raw MIME type, so whether a URI is a
 * directory depends on the provider's directory MIME type.
 */
package lorlelin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.text.TextUtils;

/**
 * Reads a document's columns from its provider for SingleDocumentFile (documentfile keeps its own
 * one package-private). A failed query reads as the default value.
 */
public final class DocumentsContractApi19 {

    public static boolean isVirtual(Context context, Uri self) {
        // isDocumentUri is checked first, so a URI that is not a document is never queried. Then
        // FLAG_VIRTUAL_DOCUMENT is tested against the flags, which are 0 when the column is
        // missing.
        return DocumentsContract.isDocumentUri(context, self)
                && (queryForLong(context, self, Document.COLUMN_FLAGS, 0) & Document.FLAG_VIRTUAL_DOCUMENT) != 0;
    }

    public static String getName(Context context, Uri self) {
        return queryForString(context, self, Document.COLUMN_DISPLAY_NAME);
    }

    public static String getType(Context context, Uri self) {
        String type = getRawType(context, self);
        // A directory reports null as its type, the same as a document with no type. A provider
        // type of the directory MIME type gives null, while "image/png" is returned as it is.
        return Document.MIME_TYPE_DIR.equals(type) ? null : type;
    }

    public static boolean isDirectory(Context context, Uri self) {
        return Document.MIME_TYPE_DIR.equals(getRawType(context, self));
    }

    public static boolean isFile(Context context, Uri self) {
        String type = getRawType(context, self);
        // A directory and a missing or empty type both count as not a file, so a failed query
        // makes isFile and isDirectory both false.
        return !Document.MIME_TYPE_DIR.equals(type) && !TextUtils.isEmpty(type);
    }

    public static long lastModified(Context context, Uri self) {
        return queryForLong(context, self, Document.COLUMN_LAST_MODIFIED, 0);
    }

    public static long length(Context context, Uri self) {
        return queryForLong(context, self, Document.COLUMN_SIZE, 0);
    }

    // Readable with the permission, and only a document with a type.
    public static boolean canRead(Context context, Uri self) {
        return context.checkCallingOrSelfUriPermission(self, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(getRawType(context, self));
    }

    // Writable with the permission, when the provider allows deleting, creating in a directory or
    // writing.
    public static boolean canWrite(Context context, Uri self) {
        if (context.checkCallingOrSelfUriPermission(self, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String type = getRawType(context, self);
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        long flags = queryForLong(context, self, Document.COLUMN_FLAGS, 0);
        // Any one flag is enough, but the create flag counts only for a directory. A directory
        // with only FLAG_DIR_SUPPORTS_CREATE is writable, and a file with only that flag is not.
        return (flags & Document.FLAG_SUPPORTS_DELETE) != 0
                || (Document.MIME_TYPE_DIR.equals(type) && (flags & Document.FLAG_DIR_SUPPORTS_CREATE) != 0)
                || (flags & Document.FLAG_SUPPORTS_WRITE) != 0;
    }

    public static boolean exists(Context context, Uri self) {
        try (Cursor cursor = context.getContentResolver().query(self,
                new String[]{Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            // Any row means the document exists. A query that throws counts as absent instead of
            // propagating.
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static String getRawType(Context context, Uri self) {
        return queryForString(context, self, Document.COLUMN_MIME_TYPE);
    }

    private static String queryForString(Context context, Uri self, String column) {
        try (Cursor cursor = context.getContentResolver().query(self, new String[]{column}, null, null, null)) {
            // moveToFirst is false for an empty cursor, and the isNull test keeps a null cell from
            // being read as a value.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static long queryForLong(Context context, Uri self, String column, long defaultValue) {
        try (Cursor cursor = context.getContentResolver().query(self, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (Exception ignored) {
        }
        return defaultValue;
    }
}
