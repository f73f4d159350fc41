package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.os.Handler;

/**
 * Captures a Handler and a Runnable at creation, so both reach access$3400 together when this
 * runs.
 */
final class HandlerPostRunnable implements Runnable {

	private final Handler handler;
	private final Runnable runnable;

	private HandlerPostRunnable(Handler handler, Runnable runnable) {
		this.handler = handler;
		this.runnable = runnable;
	}

	public static Runnable create(Handler handler, Runnable runnable) {
		return new HandlerPostRunnable(handler, runnable);
	}

	@Override
	public void run() {
		AbsDrawerActivity.access$3400(handler, runnable);
	}
}
