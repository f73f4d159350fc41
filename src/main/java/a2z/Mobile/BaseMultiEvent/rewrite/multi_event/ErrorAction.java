/*
 * Error callback that binds an activity and a ChirpeEvent; each Throwable it receives is passed
 * with that same event to the activity's showLaunchError, so the error shown stays tied to that
 * event.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import rx.functions.Action1;

final class ErrorAction implements Action1 {

    private final EventListActivity activity;
    private final ChirpeEvent event;

    private ErrorAction(EventListActivity activity, ChirpeEvent event) {
        this.activity = activity;
        this.event = event;
    }

    public static Action1 create(EventListActivity activity, ChirpeEvent event) {
        return new ErrorAction(activity, event);
    }

    @Override
    public void call(Object e) {
        activity.showLaunchError(event, (Throwable) e);
    }
}
