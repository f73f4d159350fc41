/*
 * Rx error action bound to one Navigation: each emitted item is cast to Throwable and passed,
 * together with that Navigation, to showLaunchError on the captured activity.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import rx.functions.Action1;

final class NavigationErrorConsumer implements Action1 {

	private final AbsDrawerActivity activity;
	private final Navigation navigation;

	private NavigationErrorConsumer(AbsDrawerActivity activity,
			Navigation navigation) {
		this.activity = activity;
		this.navigation = navigation;
	}

	public static Action1 create(AbsDrawerActivity activity,
			Navigation navigation) {
		return new NavigationErrorConsumer(activity, navigation);
	}

	@Override
	public void call(Object o) {
		// A non-Throwable item fails here with ClassCastException.
		activity.showLaunchError(navigation, (Throwable) o);
	}
}
