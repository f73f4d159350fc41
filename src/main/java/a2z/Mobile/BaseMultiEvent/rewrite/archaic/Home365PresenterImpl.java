/*
 * Keeps the EventDataSync it is given, and the attached view between attachView and detachView;
 * the saved view state is ignored. destroy unsubscribes the composite subscription quietly through
 * SubscriptionUtils.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataSync;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.os.Bundle;

import rx.subscriptions.CompositeSubscription;

public class Home365PresenterImpl implements Home365Contract.Home365Presenter {
	private final EventDataSync apiService;

	Home365Contract.Home365View view;
	CompositeSubscription subscription;

    public Home365PresenterImpl(EventDataSync apiService){
        this.apiService = apiService;
		// The field is still null here; whatever ensureSubscription returns is what destroy later
		// unsubscribes.
		subscription = SubscriptionUtils.ensureSubscription(subscription);
    }

    @Override
	public void attachView(Home365Contract.Home365View view, Bundle viewState) {
		this.view = view;
	}

	@Override
	public void detachView() {
		this.view = null;
	}

	@Override
	public void destroy() {
        SubscriptionUtils.unsubscribeQuietly(subscription);
	}
}
