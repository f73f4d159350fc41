/*
 * Runs session searches and favourite updates against a SQLBrite database on the io scheduler and
 * delivers results on the main thread through small Rx callback classes. search clears the shared
 * subscription first, so only the latest query's results arrive. attachView and detachView bound
 * the view, and every callback drops its result while no view is attached. setFavorite writes the
 * flag, reloads the row and hands it back with its list position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;

import java.util.List;

import com.squareup.sqlbrite.BriteDatabase;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class SessionSearchPresenter implements SessionSearchContract.Presenter {

    private final BriteDatabase database;
    private SessionSearchContract.View view;
    private CompositeSubscription subscription;

    SessionSearchPresenter(BriteDatabase database) {
        this.database = database;
        subscription = SubscriptionUtils.ensureSubscription(subscription);
    }

    @Override
    public void attachView(SessionSearchContract.View view, Bundle arguments) {
        this.view = view;
        String keyword = "";
        // A missing or empty keyword starts no search; a non-empty one collapses the search field
        // and searches at once.
        if (arguments.containsKey("keyword")) {
            keyword = arguments.getString("keyword");
        }
        if (!TextUtils.isEmpty(keyword)) {
            view.setIconified(true);
            search(keyword);
        }
    }

    @Override
    public void detachView() {
        view = null;
        // clear cancels pending searches but keeps the composite usable for a later attach. After
        // destroy's unsubscribe, any subscription added is unsubscribed immediately.
        subscription.clear();
    }

    @Override
    public void destroy() {
        subscription.unsubscribe();
    }

    @Override
    public void search(String query) {
        // For example, " Keynote " becomes "keynote". Null becomes "", which matches every row
        // through LIKE '%' || '' || '%'.
        query = query != null ? query.toLowerCase().trim() : "";
        // Cancel pending requests.
        subscription.clear();
        if (view != null) {
            // The spinner turns on before the query, and showResults or showError turns it off.
            view.setRefreshing(true);
        }
        subscription.add(
                searchSessions(query)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SearchResultsAction.create(this, query), ErrorAction.create(this))
        );
    }

    void showResults(String keyword, List<Session> sessions) {
        if (view != null) {
            view.showSessions(sessions, keyword);
            view.setRefreshing(false);
        }
    }

    void showError(Throwable throwable) {
        throwable.printStackTrace();
        if (view != null) {
            // The message stays until dismissed, because the length is indefinite.
            view.showMessage(6101, Snackbar.LENGTH_INDEFINITE);
            view.setRefreshing(false);
        }
    }

    @Override
    public void setFavorite(final int position, Session session, boolean isFavorite) {
        final ContentValues favValues = new ContentValues();
        favValues.put("IsFavoriteonDevice", isFavorite);

        final String whereClause = "SessionID = ?";
        final String whereArgs[] = new String[] { String.valueOf(session.getSessionId()) };

        // update is deferred until subscription, so subscribeOn moves it to io along with the
        // reload.
        final Observable<Integer> rowsUpdatedObservable = Observable.defer(new Func0<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() {
                return Observable.just(database.update("Session", favValues, whereClause, whereArgs));
            }
        });
        // This chain is not added to subscription, so clear in search or detachView does not
        // cancel it. notifySessionUpdated drops the result when no view is attached.
        rowsUpdatedObservable
                .filter(PositiveCountMapper.getInstance())
                .flatMap(SessionFetchMapper.create(this, session))
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SessionLoadedAction.create(this, position));
    }

    /**
     * The count from the update is ignored; only the session's id selects the row.
     */
    Observable loadSession(final Session session, final Integer integer) {
        final int id = session.getSessionId();
        return querySession(id);
    }

    void notifySessionUpdated(int position, Session session) {
        if (view != null) {
            view.updateSession(position, session);
        }
    }


    //region: Data Queries.
    private Observable<Session> querySession(int sessionId) {
        final String query = "SELECT * FROM Session WHERE SessionID = ? LIMIT 1";
        return database.createQuery("Session", query, new String[]{String.valueOf(sessionId)})
                .mapToOne(Session.mapper);
    }

    private Observable<List<Session>> searchSessions(String word) {
        String query =
                "SELECT * FROM Session\n" +
                        "WHERE SessionNumber LIKE '%' || ? || '%'\n" +
                        "OR Title LIKE '%' || ? || '%'\n" +
                        "OR DetailHTML LIKE '%' || ? || '%'\n" +
                        "OR RoomNumber LIKE '%' || ? || '%'\n" +
                        "ORDER BY DateSortID, TimeSortID";

        // The same word fills all four placeholders. take(1) completes after the first result
        // instead of re-running on later Session table changes.
        return database.createQuery("Session", query, new String[]{word, word, word, word})
                .mapToList(Session.mapper)
                .take(1);
    }
    //endregion
}
