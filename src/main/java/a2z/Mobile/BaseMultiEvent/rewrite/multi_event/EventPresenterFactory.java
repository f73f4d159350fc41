/*
 * Builds an EventListPresenterImpl from the expo service and database client given at
 * construction.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;

import com.squareup.sqlbrite.BriteDatabase;

public class EventPresenterFactory implements PresenterFactory {

    private A2ZExpoService service;
    private BriteDatabase client;

    public EventPresenterFactory(A2ZExpoService service,
                                 BriteDatabase client) {
        this.service = service;
        this.client = client;
    }

    /**
     * Each call returns a new presenter sharing the same service and client, and createPresenter
     * returns it as the untyped BasePresenter.
     */
    public EventListPresenterImpl newPresenter() {
        return new EventListPresenterImpl(service, client);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
