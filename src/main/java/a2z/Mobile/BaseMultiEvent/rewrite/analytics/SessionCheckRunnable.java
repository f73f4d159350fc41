package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

/**
 * Runs checkSession on the tracker's executor with the time it was scheduled for.
 */
final class SessionCheckRunnable implements Runnable {

    private final AnalyticsTracker tracker;
    private final long timeInMillis;

    private SessionCheckRunnable(AnalyticsTracker tracker, long timeInMillis) {
        this.tracker = tracker;
        this.timeInMillis = timeInMillis;
    }

    public static Runnable create(AnalyticsTracker tracker, long timeInMillis) {
        return new SessionCheckRunnable(tracker, timeInMillis);
    }

    @Override
    public void run() {
        tracker.checkSession(timeInMillis);
    }
}
