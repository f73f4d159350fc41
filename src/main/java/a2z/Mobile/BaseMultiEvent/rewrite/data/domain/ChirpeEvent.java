package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.content.Context;
import android.os.Parcelable;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One event of the event list: a row of the client's chirpeevents table (dates "yyyy-MM-dd") or
 * an object of getallchirpeevents (dates "M/d/yyyy").
 */
public abstract class ChirpeEvent implements Event, Parcelable {
    @SuppressWarnings("unchecked")
    public static final AdapterMapper<ChirpeEvent> MAPPER =
            AdapterMapper.of(new Event.EventSchema<ChirpeEvent>(EventFactory.getInstance()).createCursorMapper());

    /** Event colours, picked by event id, for events whose settings keep the default theme colour. */
    private static final int[] COLORS = {
            0xFF3F51B5, 0xFF009688, 0xFFE91E63, 0xFF673AB7, 0xFF2196F3, 0xFF4CAF50, 0xFFFF5722, 0xFF795548};

    public int getColor() {
        return COLORS[Math.abs(getEventId()) % COLORS.length];
    }

    /** The start and end dates as one range, e.g. "Mar 7 – 9, 2017"; empty when they do not parse. */
    public String getDateText(Context context) {
        long start = parseDate(getStartDate());
        long end = parseDate(getEndDate());
        if (start == 0) {
            return "";
        }
        // formatDateRange takes an exclusive end; one more millisecond keeps the last day in.
        return DateUtils.formatDateRange(context, start, Math.max(start, end) + 1,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /** The list's sections are months: year * 100 + month of the start date. */
    public long getSectionId() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parseDate(getStartDate()));
        return calendar.get(Calendar.YEAR) * 100L + calendar.get(Calendar.MONTH);
    }

    /** The month of the start date, e.g. "March 2017". */
    public String getSectionTitle(Context context) {
        return DateUtils.formatDateTime(context, parseDate(getStartDate()),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
    }

    private static long parseDate(String date) {
        if (date == null) {
            return 0;
        }
        try {
            String pattern = date.contains("/") ? "M/d/yyyy" : "yyyy-MM-dd";
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** ContentValues for the chirpeevents table: {@code Marshal.from(e).startDate(..).toContentValues()}. */
    public static final class Marshal {
        private final Event.EventValues values;

        private Marshal(Event event) {
            values = new Event.EventValues(event);
        }

        public static Marshal from(Event event) {
            return new Marshal(event);
        }

        public Marshal startDate(String startDate) {
            values.setStartDate(startDate);
            return this;
        }

        public Marshal endDate(String endDate) {
            values.setEndDate(endDate);
            return this;
        }

        public ContentValues toContentValues() {
            return values.getValues();
        }
    }
}
