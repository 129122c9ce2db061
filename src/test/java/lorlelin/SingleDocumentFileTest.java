/*
 * Registers a small ContentProvider under the authority docs.test and checks that
 * SingleDocumentFile reads name, MIME type, size and existence from its query rows. The provider
 * answers by URI path with a file row, a directory row or no row, so the test covers a file, a
 * directory and a document that does not exist.
 */
package lorlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract.Document;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SingleDocumentFileTest {

    // Serves one file document "notes.txt" and one directory; any other path has no row.
    public static class Documents extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns follow the caller's projection, so the cursor holds exactly the columns
            // SingleDocumentFile asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Map.of rejects null values, so absent columns are simply left out; the directory
            // row, for example, has no display name or size.
            Map<String, Object> row = "/file".equals(uri.getPath())
                    ? Map.of(Document.COLUMN_DOCUMENT_ID, "1", Document.COLUMN_DISPLAY_NAME, "notes.txt",
                            Document.COLUMN_MIME_TYPE, "text/plain", Document.COLUMN_SIZE, 42L)
                    : "/dir".equals(uri.getPath())
                    ? Map.of(Document.COLUMN_DOCUMENT_ID, "2", Document.COLUMN_MIME_TYPE, Document.MIME_TYPE_DIR)
                    : null;
            // An unknown path leaves the cursor empty, which is what makes exists false for /gone.
            if (row != null) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A projected column the row lacks gets null.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * The remaining provider methods do nothing; the test only queries.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void documentColumnsAreReadFromItsProvider() {
        // Attaches the provider to authority docs.test, matching the content URIs below.
        Robolectric.buildContentProvider(Documents.class).create("docs.test");
        SingleDocumentFile file = new SingleDocumentFile(null, RuntimeEnvironment.getApplication(), Uri.parse("content://docs.test/file"));
        assertEquals("notes.txt", file.getName());
        assertEquals("text/plain", file.getType());
        // The text/plain row counts as a file.
        assertTrue(file.isFile());
        assertEquals(42L, file.length());
        assertTrue(file.exists());

        SingleDocumentFile dir = new SingleDocumentFile(null, RuntimeEnvironment.getApplication(), Uri.parse("content://docs.test/dir"));
        assertTrue(dir.isDirectory());
        // getType gives null for a directory even though its row has a MIME type.
        assertNull(dir.getType());

        SingleDocumentFile missing = new SingleDocumentFile(null, RuntimeEnvironment.getApplication(), Uri.parse("content://docs.test/gone"));
        assertFalse(missing.exists());
        // With no row, lastModified falls back to 0.
        assertEquals(0L, missing.lastModified());
    }
}
