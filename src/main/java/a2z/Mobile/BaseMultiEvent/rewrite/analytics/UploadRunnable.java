/*
 * Runs one upload pass over pending analytics rows on the tracker's pool; the tracker queues it at
 * startup and when connectivity returns.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

final class UploadRunnable implements Runnable {

    private final AnalyticsTracker tracker;

    private UploadRunnable(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AnalyticsTracker tracker) {
        return new UploadRunnable(tracker);
    }

    @Override
    public void run() {
        tracker.uploadPendingEvents();
    }
}
