/*
 * Shared Rx error action that casts each item to Throwable and prints its stack trace to standard
 * error.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import rx.functions.Action1;

final class ThrowablePrinter implements Action1 {

	private static final ThrowablePrinter instance = new ThrowablePrinter();

	private ThrowablePrinter() {

	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object o) {
		((Throwable) o).printStackTrace();
	}
}
