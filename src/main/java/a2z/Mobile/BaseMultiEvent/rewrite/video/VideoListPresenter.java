/*
 * Presenter for the video list: it queries the event database and pushes the results to the
 * attached view. attachView either loads all videos or reruns the last search. Both paths go
 * through prepareQuery, which builds one cached RxJava pipeline. The pipeline reads a single
 * snapshot of the joined MediaLibrary and Booth rows on an io thread and delivers the list on the
 * main thread. Loads and searches use separate subscription sets, and each result callback checks
 * for a view, since detachView nulls it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for a screen displaying {@link MediaLibrary} objects
 */
class VideoListPresenter implements VideoListContract.Presenter {
    private final BriteDatabase database;
    /**
     * The most recently built pipeline; it is reused until prepareQuery sees new query text or
     * stop clears it.
     */
    private Observable<List<MediaLibrary>> mediaObservable;
    private CompositeSubscription searchSubscription;
    private CompositeSubscription loadSubscription;
    private VideoListContract.View view;
    /**
     * The last search text; attachView reruns it, so a search survives detaching and reattaching
     * the view.
     */
    private String query;

    VideoListPresenter(BriteDatabase database) {
        this.database = database;
        mediaObservable = null;
        // Both fields are still null here, so whatever the helper returns becomes the composite
        // that loadItems and search add to.
        searchSubscription = SubscriptionUtils.ensureSubscription(searchSubscription);
        loadSubscription = SubscriptionUtils.ensureSubscription(loadSubscription);
    }

    @Override
    public void attachView(VideoListContract.View view, Bundle savedState) {
        this.view = view;
        if(TextUtils.isEmpty(query)) {
            loadItems(false);
        } else {
            search(query);
        }
    }

    @Override
    public void detachView() {
        view = null;
        // clear unsubscribes pending work but keeps both composites usable for the next
        // attachView.
        loadSubscription.clear();
        searchSubscription.clear();
    }

    @Override
    public void stop() {
        mediaObservable = null;
        // Unlike the clear calls in detachView, this unsubscribes the load composite itself rather
        // than only emptying it.
        loadSubscription.unsubscribe();
    }

    private void prepareQuery(String query) {
        QueryObservable queryObservable;

        if(TextUtils.isEmpty(query)) {
            queryObservable = database.createQuery("MediaLibrary",
                    "SELECT m._id, m.CoID, m.BoothID, ExternalAssetID, ExternalAssetType, Title, DateAdded, b.ExhibitorName AS ExhibitorName, b.BoothLabel AS BoothLabel FROM MediaLibrary AS m JOIN Booth AS b ON m.BoothID = b.BoothID"
            );
        } else {
            // Both placeholders get the trimmed, lowercased text, and the appended '%' makes each
            // a prefix match: "key " becomes "key" and matches titles or exhibitor names that
            // start with "key".
            String queryString = query.toLowerCase().trim();
            queryObservable = database.createQuery("MediaLibrary",
                    "SELECT m._id, m.CoID, m.BoothID, ExternalAssetID, ExternalAssetType, Title, DateAdded, b.ExhibitorName AS ExhibitorName, b.BoothLabel AS BoothLabel FROM MediaLibrary AS m JOIN Booth AS b ON m.BoothID = b.BoothID\n" +
                    "WHERE Title LIKE ? || '%' OR b.ExhibitorName LIKE ? || '%'",
                    queryString, queryString
            );
        }

        // The pipeline is rebuilt only when none exists or the text differs from this.query, which
        // search updates only after this call. For example, searching "ab" after "a" rebuilds it,
        // while "ab" again reuses it. A null query never forces a rebuild.
        if(mediaObservable == null || (query != null && !query.equals(this.query))) {
            // take(1) keeps only the first query result instead of following later table changes.
            // flatMap and map turn its row builders into models, toList gathers them again, and
            // publish().refCount() lets overlapping subscribers share one database run.
            mediaObservable = queryObservable
                    .mapToList(MediaLibrary.mapper)
                    .take(1)
                    .flatMap(ObservableFromList.instance())
                    .map(ExtractItemFunc.instance())
                    .toList()
                    .take(1)
                    .publish()
                    .refCount()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
    }

    /**
     * Loads the list of {@link MediaLibrary} models displayed.
     */
    public void loadItems(boolean clear) {
        view.setLoading(true);

        prepareQuery(null);

        // An earlier load still in flight is dropped, so only the newest result reaches
        // onItemsLoaded.
        loadSubscription.clear();
        loadSubscription.add(mediaObservable.subscribe(ListLoadedAction.create(this),
                LoadErrorAction.create(this)));
    }

    /**
     * Handles the event of items being added to the list.
     * @param newItems The new set of items.
     */
    void onItemsLoaded(List<MediaLibrary> newItems) {
        // view is null between detachView and the next attachView, and results that arrive in that
        // span are dropped.
        if(view != null) {
            view.setLoading(false);
            view.showItems(newItems);
        }
    }

    /**
     * Handles the event of an error loading the list.
     * @param error The error that occurred
     */
    void onLoadError(Throwable error) {
        error.printStackTrace();

        if(view != null) {
            view.setLoading(false);
            view.showError();
        }
    }

    @Override
    public void search(String query) {
        // prepareQuery runs before this.query is updated, so it can compare the new text with the
        // previous one.
        prepareQuery(query);
        this.query = query;

        // An earlier search still running is dropped, so results for older text cannot overwrite
        // newer ones.
        searchSubscription.clear();
        searchSubscription.add(mediaObservable.subscribe(SearchResultsAction.create(this),
                SearchErrorAction.create(this)));
    }

    /**
     * Handles the event of search results being found.
     * @param searchResults The results of the search
     */
    void onSearchResults(List<MediaLibrary> searchResults) {
        if(view != null) {
            // Also ends a spinner started by loadItems, since search itself never turns one on.
            view.setLoading(false);
            view.showItems(searchResults);
        }
    }

    /**
     * Handles the event of an error result from a search.
     * @param error The error that occurred
     */
    void onSearchError(Throwable error) {
        error.printStackTrace();

        if(view != null) {
            view.setLoading(false);
            view.showError();
        }
    }
}
