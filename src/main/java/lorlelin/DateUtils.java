/*
 * Formats dates with SimpleDateFormat in the Chinese locale, building a new formatter on each call
 * so that concurrent callers share none.
 */
package lorlelin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text.
 */
public class DateUtils {

    /** The requests' timestamp. */
    public static final String TIMESTAMP_PATTERN = "yyyyMMddHHmmss";

    /** A date for file names: yyyyMMdd_HHmmss. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(date);
    }

    public static String formatNow(String pattern) {
        // formatNow(TIMESTAMP_PATTERN) gives 14 digits, year first, on a 24-hour clock.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
