package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import rx.functions.Action1;

/**
 * Stateless shared instance. Each item must be a String or null for the cast.
 */
final class StringConsumer implements Action1 {

	private static final StringConsumer instance = new StringConsumer();

	private StringConsumer() {

	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object o) {
		AbsDrawerActivity.access$3300((String) o);
	}
}
