/*
 * Loads beacon message logs from the database, pairs each log with its message and gives the
 * newest-first list to a view, and filters that same list for text searches. refresh and search
 * both subscribe to one cached observable built by subscribeLogs, so search needs that observable
 * already built. stop clears it, so the next refresh queries the database again. Results that
 * arrive while no view is attached are dropped, and attachView replays the last search or runs a
 * refresh.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

class BeaconListPresenter implements BeaconContract.Presenter {
    private final BriteDatabase database;
    private BeaconContract.View view;
    /**
     * Built lazily by subscribeLogs and shared by refresh and search; null before the first
     * refresh and after stop.
     */
    private Observable<List<Pair<BeaconMessageLog, BeaconMessage>>> logsObservable;
    private Subscription subscription = Subscriptions.empty();

    /**
     * Last text passed to search, kept so attachView can run the search again for a new view.
     */
    private String query;
    private CompositeSubscription searchSubscription;

    BeaconListPresenter(BriteDatabase database) {
        this.database = database;
        //initialize the search subscription
        searchSubscription = SubscriptionUtils.ensureSubscription(searchSubscription);
    }

    public void refresh(boolean force) {
        view.setLoading(true);
        subscribeLogs();
        this.subscription = logsObservable.subscribe(ShowLogsAction.of(this), ReportLogErrorAction.of(this));
    }

    /**
     * Results arrive asynchronously, so the view may have been detached meanwhile; the list is
     * then dropped.
     */
    void showLogs(List<Pair<BeaconMessageLog, BeaconMessage>> logs) {
        if (view != null) {
            view.setLoading(false);
            view.showMessages(logs);
        }
    }

    void hideLoading() {
        if (view != null) {
            view.setLoading(false);
        }
    }

    @Override
    public void search(String query) {
        this.query = query;
        // Normalized once here so SearchFilter can compare it with lowercased fields; query must
        // be non-null.
        final String searchQuery = query.toLowerCase().trim();

        // Cancels any earlier search still running, so only the latest query can reach the view.
        searchSubscription
            .clear();

        searchSubscription
            .add(logsObservable
                .debounce(100L, TimeUnit.MILLISECONDS)
                .flatMap(ListToObservable.instance())
                .filter(SearchFilter.of(searchQuery))
                .toList()
                // debounce waits on a worker thread; the view is touched on the main thread only
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ShowSearchResultsAction.of(this),
                    ReportSearchErrorAction.of(this)
                ));
    }

    void showResults(List<Pair<BeaconMessageLog, BeaconMessage>> searchResults) {
        if (view != null) {
            view.setLoading(false);
            view.showMessages(searchResults);
        }
    }

    @Override
    public void attachView(BeaconContract.View view, Bundle savedInstance) {
        this.view = view;
        //reload search, if any
        if (TextUtils.isEmpty(this.query))
            refresh(false);
        else
            search(query);
    }

    @Override
    public void detachView() {
        this.view = null;

        //reset the search subscription
        searchSubscription
            .clear();
    }

    @Override
    public void stop() {
        subscription.unsubscribe();
        // Dropping the cached observable makes the next refresh build and run the queries again.
        logsObservable = null;
    }

    private void subscribeLogs() {
        // createQuery re-emits on table changes; take(1) keeps one snapshot so the stream
        // completes, which toSortedList needs before it emits. Each log gets its own message query
        // through flatMap, and those can finish in any order, so the list is sorted by time again
        // despite the SQL ORDER BY. The queries run on the io scheduler and results arrive on the
        // main thread.
        if (logsObservable == null)
            logsObservable = database
                .createQuery(
                    "BeaconMessageLog",
                    "SELECT * FROM BeaconMessageLog ORDER BY DateTimeEntered DESC",
                    new String[0]
                )
                .mapToList(BeaconMessageLog.MAPPER)
                .take(1)
                .flatMap(MessageListFlattener.instance())
                .flatMap(MessageQuery.of(this))
                .filter(NonNullFilter.instance())
                .toSortedList(LogOrderComparator.instance())
                .take(1)
                .publish()
                .refCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits one pair of the log with its message, or with null when no BeaconMessage has that
     * MessageID; take(1) lets the flatMap in subscribeLogs complete.
     */
    Observable queryMessages(BeaconMessageLog log) {
        return database
            .createQuery(
                "BeaconMessage",
                "SELECT * FROM BeaconMessage WHERE MessageID = ?",
                new String[]{Integer.toString(log.getMessageId())}
            )
            .mapToOneOrDefault(
                BeaconMessage.MAPPER,
                null
            )
            .take(1)
            .map(MessagePairer.of(log));
    }
}
