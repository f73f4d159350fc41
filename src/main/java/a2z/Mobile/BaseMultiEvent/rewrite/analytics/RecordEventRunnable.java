package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

/**
 * Runs recordEvent on the tracker's executor, so storing and sending stay off the caller's thread.
 */
final class RecordEventRunnable implements Runnable {

    private final AnalyticsTracker tracker;
    private final AnalyticsEvent2 event;

    private RecordEventRunnable(AnalyticsTracker tracker, AnalyticsEvent2 event) {
        this.tracker = tracker;
        this.event = event;
    }

    public static Runnable create(AnalyticsTracker tracker, AnalyticsEvent2 event) {
        return new RecordEventRunnable(tracker, event);
    }

    @Override
    public void run() {
        tracker.recordEvent(event);
    }
}
