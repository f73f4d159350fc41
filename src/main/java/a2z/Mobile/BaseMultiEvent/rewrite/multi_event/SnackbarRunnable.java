package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.support.design.widget.Snackbar;

/**
 * Captures the snackbar and event id when created. Each run passes those same two values to the
 * activity's openEventDetail.
 */
final class SnackbarRunnable implements Runnable {

    private final EventListActivity activity;
    private final Snackbar snackbar;
    private final String eventId;

    private SnackbarRunnable(EventListActivity activity, Snackbar snackbar, String eventId) {
        this.activity = activity;
        this.snackbar = snackbar;
        this.eventId = eventId;
    }

    public static Runnable create(EventListActivity activity, Snackbar snackbar, String eventId) {
        return new SnackbarRunnable(activity, snackbar, eventId);
    }

    @Override
    public void run() {
        activity.openEventDetail(snackbar, eventId);
    }
}
