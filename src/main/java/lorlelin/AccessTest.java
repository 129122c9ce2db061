/*
 * A check that counts only if reading the data works; CursorReader touches one cell of a cursor so
 * that a refused read fails.
 */
package lorlelin;

import android.database.Cursor;

/**
 * Proves access to data by reading it, where a granted permission alone is not trusted.
 */
public interface AccessTest {
    boolean hasCalendars() throws Throwable;

    class CursorReader {
        /**
         * Reads the first row's first column; a refused read throws.
         */
        public static void read(Cursor cursor) {
            if (cursor.moveToFirst() && cursor.getColumnCount() > 0) {
                // Reading the type of column 0 forces an access; an empty cursor is accepted.
                cursor.getType(0);
            }
        }
    }
}
