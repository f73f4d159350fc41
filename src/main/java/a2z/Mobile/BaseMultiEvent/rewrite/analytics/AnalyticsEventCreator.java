/*
 * Gives AnalyticsEventModel's Mapper a single stateless creator that builds
 * AutoValue_AnalyticsEvent instances from the fourteen column values.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

/**
 * Makes the stored event from a table row's values.
 */
final class AnalyticsEventCreator implements AnalyticsEventModel.Creator<AnalyticsEvent> {

    private static final AnalyticsEventCreator instance = new AnalyticsEventCreator();

    private AnalyticsEventCreator() {
    }

    public static AnalyticsEventModel.Creator<AnalyticsEvent> getInstance() {
        return instance;
    }

    @Override
    public AnalyticsEvent create(Integer rowId, String activity, String activityValue, String activityCategory,
            String currentPage, String referrer, String userId, String sessionId, String eventId, String applicationId,
            String timeStamp, Boolean isUploaded, Integer tryCount, String strActivityValue) {
        // Arguments pass straight through in the Creator's order. That order must match both this
        // constructor's parameters and the column order the Mapper reads.
        return new AutoValue_AnalyticsEvent(rowId, activity, activityValue, activityCategory, currentPage, referrer,
                userId, sessionId, eventId, applicationId, timeStamp, isUploaded, tryCount, strActivityValue);
    }
}
