/*
 * Decides, when a view attaches, whether to fetch a peer or leaderboard URL or ask for login.
 * attachView checks the stored contact id, and fetchPeerUrl builds the API observable for the
 * requested page type. That observable runs on the io scheduler, and PeerUrlLoader delivers its
 * result on the main thread to notifyUrlReady, which passes it to the view. detachView only clears
 * the view, so a result arriving later is dropped by the null check.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class P2PPresenterImpl implements P2PContract.P2PPresenter {

    private P2PContract.P2PView view;
    private final ThemeManager eventData;
    private final SharedPreferences sessionPrefs;
    private final A2ZExpoService expoService;
    private final SharedPreferences userPrefs;

    /**
     * Assigned by fetchPeerUrl and cleared by onStart. publish().refCount() shares one API call
     * among concurrent subscribers.
     */
    Observable<String> urlObservable;

    public P2PPresenterImpl(ThemeManager eventData,
                            SharedPreferences sessionPrefs,
                            SharedPreferences userPrefs,
                            A2ZExpoService expoService) {
        this.eventData = eventData;
        this.sessionPrefs = sessionPrefs;
        this.expoService = expoService;
        this.userPrefs = userPrefs;
    }

    @Override
    public void attachView(P2PContract.P2PView view, Bundle args) {
        this.view = view;
        String userId = userPrefs.getString("contact_id","");
        // Examples: "" gives false, "abc" gives false, "0" gives false and "42" gives true. A
        // digit string beyond int range, such as "9999999999", makes Integer.valueOf throw
        // NumberFormatException.
        boolean isLoggedIn = !TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId) && Integer.valueOf(userId) > 0;
        // The activity adds no_reload after a URL has loaded, so a recreated screen does not fetch
        // again. A logged-in user with no_reload gets neither a fetch nor a prompt.
        if (isLoggedIn && !args.containsKey("no_reload")) {
            fetchPeerUrl(userId, args);
            // fetchPeerUrl must run first, because it assigns urlObservable from the page type in
            // args.
            urlObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers
                            .mainThread())
                    .subscribe(PeerUrlLoader.create(this), ErrorLogger.getInstance());
        } else if (!isLoggedIn && view != null) {
            view.showLoginPrompt();
        }
    }

    /**
     * Runs on the main thread through PeerUrlLoader. The null check drops results that arrive
     * after detachView.
     */
    void notifyUrlReady(String externalUrl) {
        if (view != null) view.loadPeerUrl(externalUrl);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Discards the previous observable, so the next attachView builds and subscribes a new one.
     */
    public void onStart() {
        urlObservable = null;
    }

    private void fetchPeerUrl(String userId, Bundle args) {
        final String session = sessionPrefs.getString("session_id", "");
        final String extEventId = eventData.getSetting("ExternalEventId");
        // Defaults to "peer_connect" when args lack peer_page_type. Both branches send the session
        // id, the ExternalEventId setting and the contact id.
        switch (args.getString("peer_page_type", "peer_connect")) {
            case "peer_connect":
                // Each branch maps the response to its records field with its own extractor, and
                // the shared connection starts on the first subscriber.
                urlObservable = expoService
                        .getP2PURLRx(session,
                                extEventId,
                                userId)
                        .map(PeerUrlExtractor.getInstance())
                        .publish()
                        .refCount();
                break;
            case "leaderboard":
                urlObservable = expoService
                        .getLeaderboardURLRx(session,
                                extEventId,
                                userId)
                        .map(LeaderboardUrlExtractor.getInstance())
                        .publish()
                        .refCount();
                break;
        }
    }
}
