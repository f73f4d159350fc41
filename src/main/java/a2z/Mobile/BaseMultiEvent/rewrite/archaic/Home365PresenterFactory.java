/*
 * Holds one event sync so that each createPresenter call makes a new Home365PresenterImpl, every
 * one sharing that same sync.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataSync;

/**
 * Makes the dashboard's presenter over the event sync.
 */
class Home365PresenterFactory implements PresenterFactory<Home365PresenterImpl> {

    private final EventDataSync apiService;

    Home365PresenterFactory(EventDataSync apiService) {
        this.apiService = apiService;
    }

    @Override
    public Home365PresenterImpl createPresenter() {
        return new Home365PresenterImpl(apiService);
    }
}
