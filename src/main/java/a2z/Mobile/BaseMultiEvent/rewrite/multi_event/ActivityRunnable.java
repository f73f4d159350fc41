/*
 * Wraps an EventListActivity so that running it calls that activity's restoreSearch, letting the
 * call be passed wherever a Runnable is accepted.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class ActivityRunnable implements Runnable {

    private final EventListActivity activity;

    private ActivityRunnable(EventListActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(EventListActivity activity) {
        return new ActivityRunnable(activity);
    }

    @Override
    public void run() {
        activity.restoreSearch();
    }
}
