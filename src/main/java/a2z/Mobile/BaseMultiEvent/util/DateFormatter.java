package a2z.Mobile.BaseMultiEvent.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Converts the server's date texts (each in its own pattern, English names) to milliseconds and
 * back. A text that does not match its pattern gives 0.
 */
public final class DateFormatter {

    /** The pattern of the date-time columns without one of their own (press releases, show specials). */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** A session's day, e.g. "Monday, 5 June 2017". */
    private static final String SESSION_DAY = "EEEE, d MMMM yyyy";

    private DateFormatter() {
    }

    public static long parseToMillis(String date, String pattern) {
        try {
            // 'c' (a stand-alone weekday, as in "cccc', 'd' 'MMMM...") is Android's; the JVM's
            // SimpleDateFormat reads the same weekday names as 'E'.
            return new SimpleDateFormat(pattern.replace('c', 'E'), Locale.US).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long toMillis(String dateTime) {
        return parseToMillis(dateTime, DATE_TIME);
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(millis);
    }

    /** The event's days, e.g. "Jun 5 – 7, 2017", from two dates in the given pattern. */
    public static String formatDateRange(Context context, String start, String end, String pattern) {
        // An end at midnight would be read as exclusive; one millisecond later keeps the last day.
        return DateUtils.formatDateRange(context, parseToMillis(start, pattern), parseToMillis(end, pattern) + 1,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /** A session day's tab label, e.g. "Mon, Jun 5". */
    public static String formatTabDate(Context context, String sessionDay) {
        return DateUtils.formatDateTime(context, parseToMillis(sessionDay, SESSION_DAY),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR);
    }
}
