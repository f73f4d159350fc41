/*
 * Reads Session rows through SessionModel row mappers and adds two time helpers and a
 * ContentValues builder for updates. dbAdapter and MAPPER come from createRowMapperAlt, while
 * mapper wraps createRowMapper through SessionMapper. The Func1 and the AdapterMapper are
 * therefore built by different factory methods, so check both before swapping one for the other.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import a2z.Mobile.BaseMultiEvent.util.DateFormatter;

public abstract class Session implements SessionModel, Parcelable {
    public static final SessionModel.Creator<Session> rowFactory =
            new SessionModel.Creator<Session>(SessionFactory.getInstance());

    public static final com.squareup.sqldelight.RowMapper<Session> dbAdapter =
            rowFactory.createRowMapperAlt();

    @SuppressWarnings("unchecked")
    public static final rx.functions.Func1<Cursor, Session> mapper = SessionMapper.of(rowFactory.createRowMapper());

    public static final AdapterMapper<Session> MAPPER = AdapterMapper.of(dbAdapter);

    // Joins the start date and start time columns and parses them as one timestamp.
    public final long getStartMillis() {
        // The pattern expects a full day name, day, month name and year, then a literal "-", then
        // hour, minute and AM/PM marker. Its date part matches the layout that getDateMillis
        // parses.
        return DateFormatter.parseToMillis(String.format("%s-%s", getDate(), getStartTime()),
                "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
    }

    /** Midnight of SessionDate, for day headers; 0 when the date does not parse. */
    public final long getDateMillis() {
        try {
            // Locale.US keeps day and month names in English whatever the device locale. The
            // formatter uses the default time zone, so the result is local midnight. The
            // NullPointerException branch covers a null date.
            return new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.US).parse(getDate()).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** ContentValues for single-column updates of the Session table. */
    public static final class Marshal {
        private final ContentValues values = new ContentValues();

        private Marshal() {
        }

        public static Marshal create() {
            return new Marshal();
        }

        public Marshal isFavoriteOnDevice(boolean favoriteOnDevice) {
            // Booleans are stored as 1 or 0, as are those in isRegistered.
            values.put("IsFavoriteonDevice", favoriteOnDevice ? 1 : 0);
            return this;
        }

        public Marshal isRegistered(boolean registered) {
            values.put("IsRegistered", registered ? 1 : 0);
            return this;
        }

        public Marshal savedNote(String savedNote) {
            values.put("SavedNote", savedNote);
            return this;
        }

        /**
         * Returns the live map. Only keys set so far are present, so an update built from it
         * touches just those columns.
         */
        public ContentValues toContentValues() {
            return values;
        }
    }
}
