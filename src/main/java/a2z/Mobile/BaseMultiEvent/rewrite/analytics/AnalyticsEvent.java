/*
 * Defines the persisted analytics record. Abstract property accessors come from
 * AnalyticsEventModel, the Builder contract fixes how records are assembled, and toTrackingMap
 * turns a record into the parameters of a track request. The static creator is the shared factory.
 * Its mapper reads database rows back into records, and its marshal, used by the tracker, turns a
 * record into ContentValues for insert and update.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.database.Cursor;
import android.os.Parcelable;

import java.util.HashMap;

abstract class AnalyticsEvent implements AnalyticsEventModel, Parcelable {

    /**
     * cursorMapper and adapter both wrap the same creator.mapper(), so reading rows through either
     * gives the same records.
     */
    static final AnalyticsEventModel.Factory<AnalyticsEvent> creator =
            new AnalyticsEventModel.Factory<>(AnalyticsEventCreator.getInstance());
    public static final rx.functions.Func1<Cursor, AnalyticsEvent> cursorMapper = CursorMapperFunc.create(creator.mapper());
    public static final com.squareup.sqldelight.RowMapper<AnalyticsEvent> adapter = creator.mapper();

    public abstract Builder toBuilder();

    /**
     * Starts from an empty builder; build() fails unless activity, activityValue and
     * activityCategory have been set.
     */
    public static Builder newBuilder() {
        return new $AutoValue_AnalyticsEvent.Builder();
    }


    public abstract static class Builder {

        public abstract Builder setRowId(Integer rowId);

        public abstract Builder setActivity(String activity);

        public abstract Builder setActivityValue(String activityValue);

        public abstract Builder setActivityCategory(String category);

        public abstract Builder setCurrentPage(String page);

        public abstract Builder setReferrer(String referrer);

        public abstract Builder setUserId(String userID);

        public abstract Builder setSessionId(String sessionID);

        public abstract Builder setEventId(String eventID);

        public abstract Builder setApplicationId(String appID);

        public abstract Builder setTimeStamp(String timeStamp);

        public abstract Builder setIsUploaded(Boolean isUploaded);

        public abstract Builder setTryCount(Integer tryCount);

        public abstract Builder setStrActivityValue(String s);

        public abstract AnalyticsEvent build();
    }

    /**
     * Keys are the server's parameter names, which differ from the property names: userId is sent
     * as userTrackerId and activity as activityName. platformId is a fixed value, not read from
     * the record. Null properties still go into the map, with a null value.
     */
    final HashMap<String,String> toTrackingMap() {
        HashMap<String,String> map = new HashMap<>();
        map.put("currentPage",currentPage());
        map.put("referrer",referrer());
        map.put("userTrackerId",userId());
        map.put("sessionTrackerId",sessionId());
        map.put("platformId","3");
        map.put("applicationId",applicationId());
        map.put("eventId",eventId());
        map.put("activityCategory",activityCategory());
        map.put("activityName", activity());
        map.put("activityValue", activityValue());
        map.put("TimeStamp",timeStamp());
        map.put("strActivityValue",strActivityValue());
        return map;
    }
}
