package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import android.os.Bundle;
import android.support.design.widget.Snackbar;

import java.net.UnknownHostException;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Fetches the event's buzzes on every attach and pushes the result or an error to the view.
 */
class BuzzListPresenter implements BuzzListContract.Presenter {
    private BuzzListContract.BuzzListView view;

    private final A2ZExpoService service;
    private String eventId;

    private Observable<RootWrapper<List<Buzz>>> buzzesObservable;
    private CompositeSubscription subscriptions;

    /**
     * Create an instance with a service to supply API calls.
     * @param service A service to fetch data for the view.
     */
    BuzzListPresenter(String eventId, A2ZExpoService service) {
        this.eventId = eventId;
        this.service = service;
        // The request source is built once here from the event id, and each attachView subscribes
        // to it again.
        buzzesObservable = service.getChirpEBuzzRx(eventId).publish().refCount();
        subscriptions = SubscriptionUtils.ensureSubscription(subscriptions);
    }

    @Override
    public void attachView(BuzzListContract.BuzzListView view, Bundle args) {
        this.view = view;
        // The spinner is shown before subscribing. Both the success path and the error path turn
        // it off.
        view.setRefreshing(true);
        subscriptions.add(buzzesObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuccessAction.create(this), ErrorAction.create(this)));
    }

    void onBuzzesLoaded(RootWrapper buzzes) {
        view.setRefreshing(false);
        // Expects root.data.items to be present. The raw cast passes the items straight to the
        // adapter.
        view.showBuzzes((List) buzzes.root.data.records);
    }

    void onBuzzesError(Throwable throwable) {
        view.setRefreshing(false);

        throwable.printStackTrace();
        // An unknown host is treated as having no connection and shows nothing. Every other error
        // shows a message that stays until dismissed.
        if (throwable instanceof UnknownHostException) {
            // no internet connection
        } else {
            view.showMessage(6101, Snackbar.LENGTH_INDEFINITE);
        }
    }

    @Override
    public void detachView() {
        // The view is null between detach and the next attach.
        this.view = null;
        subscriptions.clear();
    }

    @Override
    public void destroy() {
        buzzesObservable = null;
    }
}
