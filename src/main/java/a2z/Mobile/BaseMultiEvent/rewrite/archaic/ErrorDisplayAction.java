/*
 * Routes an Rx error into the activity's showError, which prints the stack trace and shows a short
 * snackbar. It is the error callback of the event sync.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import rx.functions.Action1;

final class ErrorDisplayAction implements Action1<Throwable> {
    private final Home365Activity activity;

    private ErrorDisplayAction(Home365Activity activity) {
        this.activity = activity;
    }

    public static Action1<Throwable> create(Home365Activity activity) {
        return new ErrorDisplayAction(activity);
    }

    @Override
    public void call(Throwable t) {
        activity.showError(t);
    }
}
