package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.support.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One row of the itinerary: a favourite session or an appointment (one of the two is set).
 */
public abstract class ItineraryItem {
    @Nullable
    public abstract Session getSession();

    @Nullable
    public abstract Appointment getAppointment();

    public static ItineraryItem create(Session session, Appointment appointment) {
        return new AutoValue_ItineraryItem(session, appointment);
    }

    /**
     * Midnight of the item's day (the session's SessionDate, or the appointment's Date), which
     * groups the rows under day headers; 0 when the date does not parse.
     */
    public long dayTimestamp() {
        if (getSession() != null) {
            return getSession().getDateMillis();
        }
        try {
            return new SimpleDateFormat("M/d/yyyy", Locale.US).parse(getAppointment().getDate()).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
