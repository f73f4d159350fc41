/*
 * Loads sessions from the Session table for one date (by DateSortID) or one track (through the
 * Tracks join), and writes favorite changes back to that table. attachView picks the query from
 * the bundle: an empty bundle loads the date given to the constructor, while a "track" parcelable
 * or a "trackid" int clears the list and loads by track. Each load reads once on the io scheduler
 * and delivers on the main thread. Its subscription sits in a shared CompositeSubscription that
 * each new load and detachView clear and destroy unsubscribes. A successful favorite update
 * rereads the row, gives it to the view, then passes it to SessionRepository.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.SessionRepository;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class SessionListPresenter implements SessionListContract.Presenter {
    private final BriteDatabase database;
    private final int dateSortId;

    /**
     * Each load clears this before adding, so at most one load is tracked. The favorite update in
     * updateFavorite is never added, so clearing this does not cancel it.
     */
    private CompositeSubscription subscriptions;
    private SessionListContract.View view;
    private final SharedPreferences preferences;
    private final SharedPreferences favoritePreferences;
    SessionListPresenter(BriteDatabase database, int dateSortId, SharedPreferences preferences, SharedPreferences favoritePreferences) {
        this.database = database;
        this.dateSortId = dateSortId;
        subscriptions = SubscriptionUtils.ensureSubscription(subscriptions);
        this.preferences = preferences;
        this.favoritePreferences = favoritePreferences;
    }

    @Override
    public void attachView(SessionListContract.View view, Bundle bundle) {
        this.view = view;
        // The bundle must be non-null. A bundle with keys but neither "track" nor "trackid" starts
        // no load.
        if (bundle.keySet().size() == 0) {
            loadSessions(false, dateSortId);
        } else if (bundle.containsKey("track")) {
            view.clearList();
            final Track track = bundle.getParcelable("track");
            loadSessionsByTrack(track.getTrackId());
        } else if (bundle.containsKey("trackid")) {
            view.clearList();
            loadSessionsByTrack(bundle.getInt("trackid"));
        }

    }

    @Override
    public void detachView() {
        view = null;
        subscriptions.clear();
    }

    @Override
    public void destroy() {
        SubscriptionUtils.unsubscribeQuietly(subscriptions);
    }

    /**
     * index selects the SQL and sortid is bound as its parameter: a DateSortID for 333 and for any
     * other index, a TrackID for 334.
     */
    private Observable<List<Session>> querySessions(int index, int sortid) {
        QueryObservable query = null;

        // 333: sessions of one date, 334: sessions of one track
        switch(index) {
            case 333:

                query = database.createQuery("Session", "SELECT * FROM Session\nWHERE DateSortID = ?\nORDER BY DateSortID, TimeSortID", String.valueOf(sortid));
                break;
            case 334:

                query = database.createQuery("Session", "SELECT  DISTINCT s.*\nFROM Session s\nJOIN Tracks t ON t.SessionID = s.SessionID\nWHERE t.TrackID = ?\nORDER BY DateSortID, TimeSortID", String.valueOf(sortid));
                break;
            default:
                query = database.createQuery("Session", "SELECT * FROM Session\nWHERE DateSortID = ?\nORDER BY DateSortID, TimeSortID", String.valueOf(sortid));
                break;
        }

        // take(1) makes this a single read, because a sqlbrite query re-emits whenever the Session
        // table changes. Later edits therefore do not refresh the shown list.
        return query.mapToList(Session.MAPPER).take(1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Clearing first drops any earlier load still running, so a late result from a previous date
     * cannot replace this one.
     */
    public void loadSessions(boolean reload, int sortid) {
        if (view != null)
            view.setLoading(true);
        subscriptions.clear();
        subscriptions.add(querySessions(333, sortid)
                .subscribe(sessions -> onSessionsLoaded(sessions), throwable -> onLoadError(throwable)));
    }

    /**
     * Does nothing to the view when none is attached.
     */
    void onSessionsLoaded(List<Session> sessions) {
        if (view != null) {
            view.setLoading(false);
            view.showSessions(sessions);
        }

    }

    void onLoadError(Throwable throwable) {
        if (view != null) {
            throwable.printStackTrace();
            view.setLoading(false);
            view.showError();
        }

    }

    /**
     * Expects an attached view. view is used without a null check here and in showSessions and
     * showLoadError.
     */
    public void loadSessionsByTrack(int trackid) {
        view.setLoading(true);
        subscriptions.clear();
        subscriptions.add(querySessions(334, trackid)
                .subscribe(sessions -> showSessions(sessions), throwable -> showLoadError(throwable)));
    }

    void showSessions(List sessions) {
        view.setLoading(false);
        view.showSessions(sessions);
    }

    void showLoadError(Throwable throwable) {
        throwable.printStackTrace();
        view.setLoading(false);
        view.showError();
    }

    /**
     * The flag is written to IsFavoriteonDevice of the row whose SessionID matches. The filter
     * stops the chain when the update touched no rows, for example for an id absent from the
     * table. In that case neither the view nor the server is told.
     */
    @Override
    public void updateFavorite(int position, Session session, boolean favorite) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("IsFavoriteonDevice", favorite);
        String[] whereArgs = {String.valueOf(session.getSessionId())};
        // This update is deferred, so it runs on the io scheduler with the reread of the row; the
        // callback runs on the main thread.
        Observable.defer(() -> Observable.just(database.update("Session", contentValues, "SessionID = ?", whereArgs))).filter(val -> val > 0).map(val -> refreshSession(session, val)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onSessionFavorited(position, result), throwable -> throwable.printStackTrace());
    }

    /**
     * rowsUpdated is ignored. The row is read again so the view gets the session as now stored,
     * with its new favorite flag. This runs on the io thread inside updateFavorite's chain.
     */
    Session refreshSession(Session session, Integer rowsUpdated) {
        return querySession(session.getSessionId());
    }

    /**
     * The view is told first, if attached. The server update runs even when no view is attached.
     */
    void onSessionFavorited(int position, Session session) {
        if (view != null)
            view.openSession(position, session);
        SessionRepository.getInstance().updateFavoriteOnServer(database, preferences, favoritePreferences, session);
    }

    /**
     * Blocks the calling thread until the row is read, so it belongs off the main thread, as in
     * updateFavorite.
     */
    private Session querySession(final int sessionid) {
        QueryObservable query = database.createQuery("Session", "SELECT * FROM Session WHERE SessionID = ? LIMIT 1", String.valueOf(sessionid));

        return query.mapToOne(Session.MAPPER).take(1).toBlocking().first();
    }

}
