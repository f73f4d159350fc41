/*
 * Ignores the emitted string and posts the same runnable to the given Handler on every emission.
 * This moves work from the sync thread onto the thread that runs the Handler's looper.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import android.os.Handler;

import rx.functions.Action1;

final class HandlerPostAction implements Action1<String> {
    private final Handler handler;
    private final Runnable runnable;

    private HandlerPostAction(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    public static Action1<String> create(Handler handler, Runnable runnable) {
        return new HandlerPostAction(handler, runnable);
    }

    @Override
    public void call(String s) {
        handler.post(runnable);
    }
}
