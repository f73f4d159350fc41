package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;

/**
 * Creates a new EventListPresenterImpl on each call. Every presenter shares the same service and
 * client instances given here.
 */
public class EventPresenterFactory implements PresenterFactory {

    private A2ZExpoService service;
    private com.squareup.b.a_2 client;

    public EventPresenterFactory(A2ZExpoService service,
                                 com.squareup.b.a_2 client) {
        this.service = service;
        this.client = client;
    }

    public EventListPresenterImpl newPresenter() {
        return new EventListPresenterImpl(service, client);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
