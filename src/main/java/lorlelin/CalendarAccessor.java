/*
 * Tests calendar access by querying the Calendars provider for id and name and reading the result
 * through AccessTest.CursorReader. It returns true when a cursor comes back and false when the
 * query yields null.
 */
package lorlelin;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

public class CalendarAccessor implements AccessTest {

  public ContentResolver contentResolver;

  public CalendarAccessor(Context context) {
    this.contentResolver = context.getContentResolver();
  }

  @Override
  public boolean hasCalendars() throws Throwable {
    String[] projection = new String[] {CalendarContract.Calendars._ID,
        CalendarContract.Calendars.NAME};
    // Any exception thrown by the query or the read is not caught and propagates through the
    // throws Throwable clause.
    Cursor calCursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null);
    if (calCursor != null) {
      try {
        AccessTest.CursorReader.read(calCursor);
      } finally {
        calCursor.close();
      }
      // True depends only on getting a cursor, not on how many rows it has.
      return true;
    } else {
      return false;
    }
  }
}
