/*
 * Loads events from A2ZExpoService, mirrors them into the chirpeevents table of a BriteDatabase,
 * and serves sorted, searched, single and upcoming events from that table to the attached view.
 * attachView either runs a keyword search, or emits the stored sorted list first and then the
 * network list through concat. The network and sorted streams are kept as replayed observables, so
 * repeat subscribers share one load. List subscriptions live in a CompositeSubscription that is
 * cleared on detach. Single and upcoming queries each sit in a SerialSubscription, so a new
 * request replaces the old one, and these survive detach until destroy.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import a2z.Mobile.BaseMultiEvent.util.DateFormatter;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

/**
 * Presenter for the event list. _eventsCached becomes true once the table has been rewritten or the
 * cached fallback has been used, and from then on cacheEvents does nothing.
 */
class EventListPresenterImpl implements EventListContract.EventListPresenter {

    private A2ZExpoService _expoService;
    private Observable<List<ChirpeEvent>> _allEvents;
    private Observable<List<ChirpeEvent>> _sortedEvents;
    private CompositeSubscription _subscriptions;
    /**
     * Setting a new subscription here unsubscribes the previous upcoming-event query, so only the
     * latest one reaches the view.
     */
    private final SerialSubscription _upcomingSubscription = new SerialSubscription();
    private final SerialSubscription _eventSubscription = new SerialSubscription();
    private EventListContract.EventListView _view;
    private BriteDatabase _database;
    private Bundle _arguments;

    private boolean _eventsCached;
    /**
     * Makes loadSortedEvents rebuild its stream only once after _eventsCached turns true, so later
     * reads see the rewritten table.
     */
    private boolean _sortedEventsReloaded;
    /**
     * Set once a "launch" argument has been acted on, so later single-event results are shown
     * without launching; resetLaunch clears it.
     */
    private boolean _launchHandled;
    /**
     * Passed to the view with every list; it turns true after any single or upcoming event result
     * is delivered.
     */
    private boolean _currentEvent;

    EventListPresenterImpl(A2ZExpoService expoService, BriteDatabase database) {
        this._expoService = expoService;
        this._database = database;
        this._subscriptions = new CompositeSubscription();
        this._eventsCached = false;
        this._currentEvent = false;
        this._launchHandled = false;
    }

    @Override
    public void attachView(EventListContract.EventListView view, Bundle arguments) {
        _view = view;
        _view.setLoading(true);

        // Copy kept for the "launch" check in showSingleEvent.
        _arguments = new Bundle(arguments);

        if(arguments.containsKey("keyword")) {
            search(arguments.getString("keyword"));
        } else {
            // The stored list is shown first and the network list then replaces it; both go
            // through showEvents, which skips empty lists, so an empty table leaves loading on
            // until the network result arrives.
            _subscriptions.add(Observable.concat(loadSortedEvents(), loadAllEvents(false))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(events -> showEvents(events), e -> { e.printStackTrace(); _view.setLoading(false); }));
        }
    }

    void showEvents(List<ChirpeEvent> list) {
        if(list.size() > 0) {
            _view.showEvents(list, _currentEvent);
            _view.setLoading(false);
        }
    }

    @Override
    public void detachView() {
        // clear rather than unsubscribe keeps the CompositeSubscription usable for the next
        // attachView; destroy ends it for good.
        _subscriptions.clear();
        _view = null;
    }

    @Override
    public void destroy() {
        _subscriptions.unsubscribe();
        _upcomingSubscription.unsubscribe();
        _eventSubscription.unsubscribe();
    }

    private Observable<List<ChirpeEvent>> loadAllEvents(boolean force) {
        // force drops the cached stream so refresh sends a new request instead of replaying the
        // last response.
        if(force) _allEvents = null;

        if(_allEvents == null) {
            // replay().autoConnect() starts the request on first subscription and replays the list
            // to later subscribers, so attachView and later callers share one request.
            _allEvents = _expoService.getAllChirpeEvents()
                    // Unwrap the event list from the response.
                    .map(response -> response.root.data.records)

                    // Fall back to the stored events when the request fails.
                    .onErrorReturn((Throwable e) -> loadCachedEvents(e))
                    .doOnNext(events -> cacheEvents(events))

                    .replay()
                    .autoConnect();
        }

        return _allEvents;
    }

    /**
     * Sets _eventsCached first, so loadSortedEvents discards its earlier stream and re-reads the
     * table, then blocks until that one list arrives. Because the flag is already true, the
     * cacheEvents call that follows in doOnNext skips the rewrite, so the stored rows are not
     * rewritten from themselves.
     */
    List<ChirpeEvent> loadCachedEvents(Throwable e) {
        _eventsCached = true;
        return loadSortedEvents()
                .toBlocking()
                .first();
    }

    void cacheEvents(List<ChirpeEvent> events) {
        // Rebuild the table only until it has been written once or the fallback was used.
        if(!_eventsCached) {
            // Favorites are read before the table is cleared so their flag can be put back on the
            // new rows.
            List<ChirpeEvent> favorites = new ArrayList<>();

            try(Cursor cursor = _database.query("SELECT * FROM chirpeevents WHERE Favorited = 1")){
                while(cursor.moveToNext()) {
                    favorites.add(ChirpeEvent.MAPPER.map(cursor));
                }
            }

            // The delete and all inserts share one transaction; if anything throws before
            // markSuccessful, closing rolls everything back and _eventsCached stays false, so the
            // next list is written again.
            try (BriteDatabase.Transaction commit = _database.newTransaction()) {
                _database.execute("DELETE FROM chirpeevents");

                // Dates arrive as M/d/yyyy and are stored as yyyy-MM-dd, the form that SQLite's
                // date() and strftime() in the sorted and upcoming queries can read.
                for (int y = 0; y < events.size(); y++) {
                    _database.insert("chirpeevents",
                            ChirpeEvent.Marshal.from(events.get(y))
                                    .startDate(
                                            DateFormatter.format(
                                                    DateFormatter.parseToMillis(
                                                            events.get(y).getStartDate(),
                                                            "M/d/yyyy"
                                                    ),
                                                    "yyyy-MM-dd"
                                            )
                                    )
                                    .endDate(
                                            DateFormatter.format(
                                                    DateFormatter.parseToMillis(
                                                            events.get(y).getEndDate(),
                                                            "M/d/yyyy"
                                                    ),
                                                    "yyyy-MM-dd"
                                            )
                                    ).toContentValues(),
                            SQLiteDatabase.CONFLICT_REPLACE
                    );
                }

                // Restore the favorites that were stored before the table was cleared.
                for (int x = 0; x < favorites.size(); x++) {
                    // A favorite still present in the new list gets Favorited set again; one
                    // missing from it is inserted back as it was stored, so a refresh keeps
                    // favorites.
                    try (Cursor cursor = _database.query("SELECT * FROM chirpeevents WHERE EventID = ?", String.valueOf(favorites.get(x).getEventId()))) {
                        if(cursor.moveToFirst()) {
                            ContentValues cvs = new ContentValues();
                            cvs.put("Favorited", true);
                            _database.update("chirpeevents", cvs, "EventID= ?", String.valueOf(favorites.get(x).getEventId()));
                        } else {
                            _database.insert("chirpeevents", ChirpeEvent.Marshal.from(favorites.get(x)).toContentValues());
                        }
                    }
                }

                commit.markSuccessful();
                _eventsCached = true;
            }
        }
    }

    private Observable<List<ChirpeEvent>> loadSortedEvents() {
        // After the first rewrite or fallback, the old sorted stream holds earlier rows, so it is
        // dropped once; _sortedEventsReloaded stops later calls from re-querying.
        if(_eventsCached && !_sortedEventsReloaded) {
            _sortedEvents = null;
        }

        if(_sortedEvents == null) {
            // take(1) turns the live table query into one snapshot that completes, which lets
            // concat in attachView move on to the network list and lets toList in search finish.
            _sortedEvents = _database.createQuery("chirpeevents", "SELECT * FROM chirpeevents ORDER BY date(StartDate), Name")
                    .mapToList(ChirpeEvent.MAPPER)
                    .take(1)
                    .replay()
                    .autoConnect();

            if(_eventsCached && !_sortedEventsReloaded) {
                _sortedEventsReloaded = true;
            }
        }

        return _sortedEvents;
    }

    @Override
    public void search(String searchQuery) {
        // Clearing first cancels a pending list load or an earlier search, so an older result
        // can't overwrite these results.
        _subscriptions.clear();
        _view.setLoading(true);
        _subscriptions.add(
                loadSortedEvents()
                        .flatMap(events -> Observable.from(events))
                        .filter(event -> matchesKeyword(searchQuery, event))
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(results -> showResults(results), e -> { e.printStackTrace(); _view.setLoading(false); }));
    }

    /**
     * Case-insensitive substring match on name or description, or exact match on the id as text;
     * the query "12" matches id 12 but not id 123, though 123 can still match by name.
     */
    static boolean matchesKeyword(String searchQuery, ChirpeEvent event) {
        return event.getName().toLowerCase().contains(searchQuery.toLowerCase())
                || event.getDescription().toLowerCase().contains(searchQuery.toLowerCase())
                || String.valueOf(event.getEventId()).equals(searchQuery);
    }

    void showList(List<ChirpeEvent> results) {
        _view.showEvents(results, _currentEvent);
        _view.setLoading(false);
    }

    void showResults(List<ChirpeEvent> results) {
        _view.showEvents(results, _currentEvent);
        _view.setLoading(false);
    }

    @Override
    public void refresh() {
        // Unlike attachView, refresh neither clears other subscriptions nor sets loading, and it
        // goes through showList, which also passes an empty list to the view.
        _subscriptions.add(loadAllEvents(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> showList(events), e -> { e.printStackTrace(); _view.setLoading(false); }));
    }

    @Override
    public void showUpcomingEvent() {
        // Picks the next event that starts after now.
        _upcomingSubscription.set(_database.createQuery("chirpeevents",
                "SELECT * FROM chirpeevents WHERE strftime('%s', StartDate) - strftime('%s', 'now') =  " +
                        "(SELECT min(strftime('%s', StartDate) - strftime('%s', 'now')) FROM chirpeevents WHERE strftime('%s', StartDate) - strftime('%s', 'now') > 0) LIMIT 1")
                .mapToOneOrDefault(ChirpeEvent.MAPPER, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventItem -> showEvent(eventItem), e -> e.printStackTrace()));
    }

    void showEvent(ChirpeEvent item) {
        if(_view != null)
            _view.showEvent(item, false);
        _currentEvent = true;
    }

    @Override
    public void loadEvent(String eventIdString) {
        // Live query: the view is updated again whenever chirpeevents changes, and a new loadEvent
        // replaces this one through the SerialSubscription.
        _eventSubscription.set(_database.createQuery("chirpeevents", "SELECT * FROM chirpeevents WHERE EventID = ?", eventIdString)
                .mapToOneOrDefault(ChirpeEvent.MAPPER, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventItem -> showSingleEvent(eventItem), e -> e.printStackTrace()));
    }

    void showSingleEvent(ChirpeEvent item) {
        if(_view != null) {
            if(item != null) {
                // Only the first result after attaching with "launch", or after resetLaunch, is
                // shown with launch true; later emissions, including live re-emissions, are not
                // launched.
                if(_arguments.containsKey("launch") && !_launchHandled) {
                    _view.showEvent(item, true);
                    _launchHandled = true;
                } else {
                    _view.showEvent(item, false);
                }
            } else {
                // An id with no stored row falls back to the next upcoming event.
                showUpcomingEvent();
            }
        }

        _currentEvent = true;
    }

    @Override
    public void resetLaunch() {
        // Lets the next showSingleEvent launch again, provided the arguments still hold "launch".
        _launchHandled = false;
    }
}
