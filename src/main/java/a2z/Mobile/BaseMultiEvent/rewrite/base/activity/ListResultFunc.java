/*
 * Shared Rx function returning a Boolean: true when the input List has more than six elements, so
 * a list of seven gives true and one of six gives false.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import java.util.List;

import rx.functions.Func1;

final class ListResultFunc implements Func1 {

	private static final ListResultFunc instance = new ListResultFunc();

	private ListResultFunc() {

	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object o) {
		return ((List) o).size() > 6;
	}
}
