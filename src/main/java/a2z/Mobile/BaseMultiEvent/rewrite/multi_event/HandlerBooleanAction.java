package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.os.Handler;

import rx.functions.Action1;

/**
 * Forwards the captured handler and runnable, together with each emitted Boolean, to
 * EventListActivity.postRunnable.
 * Any non-Boolean value fails the cast.
 */
final class HandlerBooleanAction implements Action1 {

    private final Handler handler;
    private final Runnable runnable;

    private HandlerBooleanAction(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    public static Action1 create(Handler handler, Runnable runnable) {
        return new HandlerBooleanAction(handler, runnable);
    }

    @Override
    public void call(Object b) {
        EventListActivity.postRunnable(handler, runnable, (Boolean) b);
    }
}
