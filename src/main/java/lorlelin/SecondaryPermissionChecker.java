/*
 * Adds a data read to the PrimaryPermissionChecker answer, for one permission only.
 */
package lorlelin;

import android.Manifest;
import android.content.Context;

/**
 * The stricter check: a granted READ_CALENDAR also has to read the calendars, since some systems
 * report it granted and still refuse the data.
 */
public class SecondaryPermissionChecker implements PermissionChecker {
    @Override
    public boolean hasPermission(Context context, String permission) {
        // If the system reports it denied, it counts as denied and no read is tried.
        if (!new PrimaryPermissionChecker().hasPermission(context, permission)) {
            return false;
        }
        // Every other permission relies on the system answer alone.
        if (!Manifest.permission.READ_CALENDAR.equals(permission)) {
            return true;
        }
        // Anything thrown by the calendar read counts as not granted rather than reaching the
        // caller.
        try {
            return new CalendarAccessor(context).hasCalendars();
        } catch (Throwable e) {
            return false;
        }
    }
}
