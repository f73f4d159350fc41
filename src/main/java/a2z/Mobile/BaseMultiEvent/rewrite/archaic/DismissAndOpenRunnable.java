/*
 * Wraps a single call to the activity's dismissAndStart with a fixed snackbar and intent, so that
 * step can be posted to a Handler. The event sync in Home365Activity posts it to the main looper
 * when data arrives.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import android.content.Intent;
import android.support.design.widget.Snackbar;

final class DismissAndOpenRunnable implements Runnable {
    private final Home365Activity activity;
    private final Snackbar snackbar;
    private final Intent intent;

    private DismissAndOpenRunnable(Home365Activity activity, Snackbar snackbar, Intent intent) {
        this.activity = activity;
        this.snackbar = snackbar;
        this.intent = intent;
    }

    public static Runnable create(Home365Activity activity, Snackbar snackbar, Intent intent) {
        return new DismissAndOpenRunnable(activity, snackbar, intent);
    }

    @Override
    public void run() {
        activity.dismissAndStart(snackbar, intent);
    }
}
