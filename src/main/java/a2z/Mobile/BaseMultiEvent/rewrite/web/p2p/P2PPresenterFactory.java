/*
 * Keeps the event settings, two preference stores and the expo service, and builds a new
 * P2PPresenterImpl from all four each time the presenter framework calls createPresenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;

import android.content.SharedPreferences;

/**
 * Makes the peer page's presenter from the event's settings, its preferences and the service.
 */
class P2PPresenterFactory implements PresenterFactory<P2PPresenterImpl> {

    private final ThemeManager eventData;
    private final SharedPreferences sessionPrefs;
    private final SharedPreferences userPrefs;
    private final A2ZExpoService expoService;

    P2PPresenterFactory(ThemeManager eventData, SharedPreferences sessionPrefs, SharedPreferences userPrefs,
            A2ZExpoService expoService) {
        this.eventData = eventData;
        this.sessionPrefs = sessionPrefs;
        this.userPrefs = userPrefs;
        this.expoService = expoService;
    }

    @Override
    public P2PPresenterImpl createPresenter() {
        // The arguments go in constructor order: event settings, session preferences, user
        // preferences, then the service. Swapping the two SharedPreferences would still compile.
        return new P2PPresenterImpl(eventData, sessionPrefs, userPrefs, expoService);
    }
}
