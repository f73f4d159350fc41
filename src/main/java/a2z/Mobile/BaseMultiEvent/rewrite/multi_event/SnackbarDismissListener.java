/*
 * Click listener for a snackbar's Cancel action. It passes the launch subscription and snackbar to
 * EventListActivity.cancelLaunch, which unsubscribes the launch pipeline and then dismisses the
 * snackbar.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.support.design.widget.Snackbar;
import android.view.View;

import rx.Subscription;

final class SnackbarDismissListener implements View.OnClickListener {

    private final Subscription subscription;
    private final Snackbar snackbar;

    private SnackbarDismissListener(Subscription subscription, Snackbar snackbar) {
        this.subscription = subscription;
        this.snackbar = snackbar;
    }

    public static View.OnClickListener create(Subscription subscription, Snackbar snackbar) {
        return new SnackbarDismissListener(subscription, snackbar);
    }

    @Override
    public void onClick(View v) {
        EventListActivity.cancelLaunch(subscription, snackbar, v);
    }
}
