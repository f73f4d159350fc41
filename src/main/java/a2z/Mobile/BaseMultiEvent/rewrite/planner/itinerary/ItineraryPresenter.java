/*
 * Loads the itinerary from the event database and writes favourite changes, reporting to whichever
 * view is attached. attachView starts a load, which reads favourite sessions and then
 * appointments, each once, and delivers them on the main thread as two lists followed by a
 * completion. setFavorite updates one session row off the main thread, re-reads it, updates the
 * view's row and passes the session on to SessionRepository. detachView drops the view and cancels
 * the current load.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.List;

import com.squareup.sqlbrite.BriteDatabase;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

class ItineraryPresenter implements ItineraryContract.PresenterContract{

    private final BriteDatabase database;
    private final SharedPreferences sessionPrefs;
    private final SharedPreferences itineraryPrefs;
    private ItineraryContract.ViewContract view;
    /**
     * Holds the running load so detachView can cancel it. It starts empty, so detaching before any
     * load is harmless.
     */
    private Subscription subscription = Subscriptions.empty();

    ItineraryPresenter(final BriteDatabase db, final SharedPreferences sessionPrefs, final SharedPreferences itineraryPrefs){
        database = db;
        this.sessionPrefs = sessionPrefs;
        this.itineraryPrefs = itineraryPrefs;
    }

    public void loadItinerary(boolean refreshFromRemote) {
        // Requires an attached view, since setRefreshing is called on it directly.
        view.setRefreshing(true);
        String sessionQry = "SELECT * FROM Session WHERE IsFavoriteonDevice=1 ORDER BY DateSortID, TimeSortID";
        String meetingsQry = "SELECT * FROM Appointment WHERE Status != 3";
        // concat waits for the session list to finish before querying appointments, so sessions
        // always reach the view first, in the SQL's date and time order. take(1) makes each query
        // emit once and complete instead of staying live on table changes, which concat needs in
        // order to move on. toList then gathers the mapped items into one list per query.
        subscription = Observable.concat(
                database.createQuery("Session", sessionQry).mapToList(Session.MAPPER).take(1)
                        .flatMap(SessionListToObservable.getInstance())
                        .map(SessionToItineraryItem.getInstance())
                        .toList(),
                database.createQuery("Appointment", meetingsQry).mapToList(Appointment.MAPPER).take(1)
                        .flatMap(AppointmentListToObservable.getInstance())
                        .map(AppointmentToItineraryItem.getInstance())
                        .toList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(PresenterStartAction.create(this))
                .subscribe(ItemsLoadAction.create(this), LoadErrorAction.create(this), LoadCompleteAction.create(this));
    }

    void refreshView() {
        view.notifyDataChanged();
    }

    /**
     * Runs once per list, so the first list switches the indicator off.
     */
    void onItemsLoaded(List<ItineraryItem> items) {
        view.setRefreshing(false);
        view.showItems(items);
    }

    /**
     * An error in either query ends the load; any list already delivered stays shown.
     */
    void onLoadError(Throwable t) {
        view.setRefreshing(false);
        view.showEmptyState();
        t.printStackTrace();
    }

    void onLoadCompleted() {
        // Runs only after both lists have been delivered.
        view.restoreScrollPosition();
    }

    @Override
    public void setFavorite(final Session session, final boolean favorite, final int position) {
        final ContentValues values = new ContentValues();
        values.put("IsFavoriteonDevice", favorite);
        final String[] ids = new String[]{String.valueOf(session.getSessionId())};
        // defer holds the update back until subscription, so with subscribeOn it runs on the io
        // scheduler. The filter ends the chain when no row matched the id. Otherwise the session
        // is re-read and passed with the row position to updateItem on the main thread. This
        // subscription is not stored, so detachView does not cancel it.
        Observable.defer(new Func0<Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call() {
                        return Observable.just(database.update("Session", values, "SessionID = ?", ids));
                    }
                })
                .filter(PositiveCountMapper.getInstance())
                .flatMap(SessionInsertMapper.create(this, session))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SessionUpdateAction.create(this, position), ErrorPrinter.getInstance());
    }

    /**
     * The update count is ignored; only the session id is used to re-read the saved row.
     */
    Observable querySessionAfterSave(Session session, Integer integer) {
        return querySessionById(session.getSessionId());
    }

    void updateItem(int position, Session session) {
        // With no view attached, the row update is skipped but the server update below still runs.
        if (view != null) {
            if (session.isFavorite())
                view.addItem(ItineraryItem.create(session, null), position);
            else
                view.removeItemAt(position);
        }
        SessionRepository.getInstance().updateFavoriteOnServer(database, sessionPrefs, itineraryPrefs, session);
    }

    /**
     * take(1) turns the live query into a single read of the current row.
     */
    private Observable<Session> querySessionById(final int sessionId) {
        return database.createQuery("Session", "SELECT * FROM Session WHERE SessionID = ? LIMIT 1",
                String.valueOf(sessionId)).mapToOne(Session.MAPPER).take(1);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void attachView(ItineraryContract.ViewContract view, Bundle savedState) {
        this.view = view;
        loadItinerary(false);
    }

    @Override
    public void detachView() {
        this.view = null;
        // Cancels only the load started by loadItinerary.
        subscription.unsubscribe();
    }
}
