package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;

/**
 * Factory to create BuzzListPresenters.
 */
public class BuzzListPresenterFactory implements PresenterFactory<BuzzListPresenter> {

    final A2ZExpoService service;
    final String eventId;

    public BuzzListPresenterFactory(String eventId, A2ZExpoService service) {
        this.eventId = eventId;
        this.service = service;
    }

    @Override
    public BuzzListPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Every call builds a new presenter from the stored event id and service. Presenters are never
     * shared between calls.
     */
    public BuzzListPresenter newPresenter() {
        return new BuzzListPresenter(this.eventId, this.service);
    }
}
