/*
 * Rx action that casts each emitted item to String and passes it, with the Handler and Runnable
 * captured at creation, to postWithDelay on the activity.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.os.Handler;

import rx.functions.Action1;

final class ActivityStringConsumer implements Action1 {

	private final AbsDrawerActivity activity;
	private final Handler handler;
	private final Runnable runnable;

	private ActivityStringConsumer(AbsDrawerActivity activity, Handler handler,
			Runnable runnable) {
		this.activity = activity;
		this.handler = handler;
		this.runnable = runnable;
	}

	public static Action1 create(AbsDrawerActivity activity,
			Handler handler, Runnable runnable) {
		return new ActivityStringConsumer(activity, handler, runnable);
	}

	@Override
	public void call(Object o) {
		// An item that is not a String throws ClassCastException here, before postWithDelay runs.
		activity.postWithDelay(handler, runnable, (String) o);
	}
}
