package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.support.design.widget.Snackbar;

/**
 * Captures the snackbar and message when created. Each run passes those same two values to the
 * activity's openEventDetail.
 */
final class SnackbarRunnable implements Runnable {

    private final EventListActivity activity;
    private final Snackbar snackbar;
    private final String message;

    private SnackbarRunnable(EventListActivity activity, Snackbar snackbar, String s) {
        this.activity = activity;
        this.snackbar = snackbar;
        this.message = s;
    }

    public static Runnable create(EventListActivity activity, Snackbar snackbar, String message) {
        return new SnackbarRunnable(activity, snackbar, message);
    }

    @Override
    public void run() {
        activity.openEventDetail(snackbar, message);
    }
}
