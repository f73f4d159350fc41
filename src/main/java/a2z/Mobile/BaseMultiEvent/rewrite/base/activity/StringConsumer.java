/*
 * Reads the ad source from the A2zApplication singleton at each call, so a changed source applies
 * from the next item on; loading goes through the AdManager singleton.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.AdManager;

import rx.functions.Action1;

/**
 * Stateless shared instance. Each item reloads the ads, whatever its value.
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
		AdManager.getInstance().loadAds(A2zApplication.getInstance().getAdSource());
	}
}
