/*
 * Shared Rx function that maps every input, whatever its value or type, to the Integer 1.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import rx.functions.Func1;

final class DrawerResultFunc implements Func1 {

	private static final DrawerResultFunc instance = new DrawerResultFunc();

	private DrawerResultFunc() {

	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object o) {
		return 1;
	}
}
