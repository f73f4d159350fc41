/*
 * Describes the AnalyticsEvent table and the two conversions between its rows and event objects.
 * Mapper reads a cursor row by column index into a Creator, and Marshal turns an event into
 * ContentValues for writing. Factory pairs one Creator with both directions. The columns in
 * CREATE_TABLE, the getters and the Creator's parameters share one order, and Mapper depends on
 * that order by position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;

/**
 * The AnalyticsEvent table: one row per tracked event, kept until the server has taken it.
 */
interface AnalyticsEventModel {

    String TABLE_NAME = "AnalyticsEvent";

    /**
     * Column positions 0 to 13 are the indices Mapper reads, so adding or reordering a column
     * means changing Mapper's indices too.
     */
    String CREATE_TABLE = "CREATE TABLE AnalyticsEvent ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "Activity TEXT NOT NULL, "
            + "ActivityValue TEXT NOT NULL, "
            + "ActivityCategory TEXT NOT NULL, "
            + "CurrentPage TEXT, "
            + "Referrer TEXT, "
            + "UserId TEXT, "
            + "SessionId TEXT, "
            + "EventId TEXT, "
            + "ApplicationId TEXT, "
            + "TimeStamp TEXT, "
            + "IsUploaded INTEGER, "
            + "TryCount INTEGER, "
            + "StrActivityValue TEXT)";

    @Nullable
    Integer rowId();

    String activity();

    String activityValue();

    String activityCategory();

    @Nullable
    String currentPage();

    @Nullable
    String referrer();

    @Nullable
    String userId();

    @Nullable
    String sessionId();

    @Nullable
    String eventId();

    @Nullable
    String applicationId();

    @Nullable
    String timeStamp();

    @Nullable
    Boolean isUploaded();

    @Nullable
    Integer tryCount();

    @Nullable
    String strActivityValue();

    interface Creator<T extends AnalyticsEventModel> {
        T create(@Nullable Integer rowId, String activity, String activityValue, String activityCategory,
                @Nullable String currentPage, @Nullable String referrer, @Nullable String userId,
                @Nullable String sessionId, @Nullable String eventId, @Nullable String applicationId,
                @Nullable String timeStamp, @Nullable Boolean isUploaded, @Nullable Integer tryCount,
                @Nullable String strActivityValue);
    }

    /**
     * Reads a row of SELECT * in the table's column order.
     */
    final class Mapper<T extends AnalyticsEventModel> implements RowMapper<T> {
        private final Creator<T> creator;

        Mapper(Creator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(Cursor cursor) {
            // Only the three NOT NULL text columns, at indices 1 to 3, are read without an isNull
            // check; every other column turns SQL NULL into Java null. IsUploaded is read as a
            // number, so 1 gives true, any other number gives false, and NULL gives null.
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getString(10),
                    cursor.isNull(11) ? null : cursor.getInt(11) == 1,
                    cursor.isNull(12) ? null : cursor.getInt(12),
                    cursor.isNull(13) ? null : cursor.getString(13));
        }
    }

    /**
     * The row's values; _id only when the event has one, so that an insert gets a new id.
     */
    final class Marshal {
        private final ContentValues values = new ContentValues();

        Marshal(AnalyticsEventModel copy) {
            // An event with no row id leaves _id out, so AUTOINCREMENT assigns a fresh one on
            // insert. An event read back from the table keeps its id in the values.
            if (copy.rowId() != null) {
                values.put("_id", copy.rowId());
            }
            values.put("Activity", copy.activity());
            values.put("ActivityValue", copy.activityValue());
            values.put("ActivityCategory", copy.activityCategory());
            // Nullable values are put as they are, and a null becomes SQL NULL. The three getters
            // above must not return null, because their columns are NOT NULL.
            values.put("CurrentPage", copy.currentPage());
            values.put("Referrer", copy.referrer());
            values.put("UserId", copy.userId());
            values.put("SessionId", copy.sessionId());
            values.put("EventId", copy.eventId());
            values.put("ApplicationId", copy.applicationId());
            values.put("TimeStamp", copy.timeStamp());
            // SQLite stores a Boolean put as 1 or 0, which Mapper reads back as true or false.
            values.put("IsUploaded", copy.isUploaded());
            values.put("TryCount", copy.tryCount());
            values.put("StrActivityValue", copy.strActivityValue());
        }

        ContentValues asContentValues() {
            return values;
        }
    }

    /**
     * The Creator is used only for reading; marshal works on any AnalyticsEventModel.
     */
    final class Factory<T extends AnalyticsEventModel> {
        private final Creator<T> creator;

        Factory(Creator<T> creator) {
            this.creator = creator;
        }

        Marshal marshal(AnalyticsEventModel copy) {
            return new Marshal(copy);
        }

        Mapper<T> mapper() {
            return new Mapper<>(creator);
        }
    }
}
