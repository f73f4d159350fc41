/*
 * Rx action that casts each emitted item to List and hands it to onEasterToggled on the activity
 * captured at creation.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import java.util.List;

import rx.functions.Action1;

final class ListConsumer implements Action1 {

	private final AbsDrawerActivity activity;

	private ListConsumer(AbsDrawerActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(AbsDrawerActivity activity) {
		return new ListConsumer(activity);
	}

	@Override
	public void call(Object o) {
		activity.onEasterToggled((List) o);
	}
}
