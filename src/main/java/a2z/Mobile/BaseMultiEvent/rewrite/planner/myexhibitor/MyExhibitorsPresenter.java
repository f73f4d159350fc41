/*
 * Loads the favourite booths for the exhibitor list and writes favourite and visited toggles back
 * to the Booth table. The constructor blocks once to build a map of media items, which toBoothPair
 * looks up by booth id to mark booths that have a video. attachView must come first, since refresh
 * and the update callbacks report to the stored view; detachView clears that view and cancels the
 * running load. loadBoothPairById re-reads a single booth, and onFlagUpdated replaces or removes
 * its row and persists the favourite.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.FavoriteBoothRepository;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.util.Pair;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import com.squareup.sqlbrite.BriteDatabase;

public class MyExhibitorsPresenter implements MyExhibitorsContract.Presenter {

    private final BriteDatabase database;
    private final Map<Integer, MediaLibrary.Builder> mediaItemsByBoothId;
    private final SharedPreferences favoritePrefs;
    private final SharedPreferences visitedPrefs;
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();
    private MyExhibitorsContract.View view;

    public MyExhibitorsPresenter(BriteDatabase database,
                                 SharedPreferences favoritePrefs,
                                 SharedPreferences visitedPrefs) {
        this.database = database;
        // take(1) ends the live query after its first result, which lets toMap complete and emit.
        // toBlocking().first() then makes the caller wait until the map is built, though the query
        // itself runs on an io thread.
        this.mediaItemsByBoothId = (Map) database.createQuery("MediaLibrary",
                "SELECT _id, CoID, BoothID, ExternalAssetID, ExternalAssetType, Title, DateAdded, '' AS ExhibitorName, '' AS BoothLabel FROM MediaLibrary ORDER BY Title",
                new String[0])
                .mapToList(MediaLibrary.MAPPER)
                .take(1)
                .flatMap(ListToObservableFunc.getInstance())
                .toMap(MediaItemTransformer.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toBlocking()
                .first();
        this.favoritePrefs = favoritePrefs;
        this.visitedPrefs = visitedPrefs;
    }

    public void onStart() {
    }

    private Observable<List<Pair<Booth, Boolean>>> boothQueryObservable() {

        // Only rows flagged IsFavoriteonDevice=1 are loaded, sorted by exhibitor name without
        // regard to case. take(1) ends the live query so that toList can emit a single list.
        return database.createQuery("Booth", "SELECT * FROM Booth WHERE IsFavoriteonDevice=1\nORDER BY ExhibitorName COLLATE NOCASE",
                new String[0])
                .mapToList(Booth.MAPPER)
                .take(1)
                .flatMap(ListFlattener.getInstance())
                .map(BoothStatusTransformer.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toList();

    }

    public void refresh(boolean forceUpdate) {
        view.setLoading(true);
        // The subscription is kept so that detachView can cancel this load.
        subscription = boothQueryObservable().subscribe(ListHandler.create(this),
                ErrorHandler.create(this));
    }

    Pair<Booth, Boolean> toBoothPair(Booth b) {
        // For example, a booth with id 42 gets true only if the media map holds the key 42.
        return new Pair<>(b, mediaItemsByBoothId.containsKey(b.getBoothId()));
    }

    void showBooths(List<Pair<Booth, Boolean>> booths) {
        view.setLoading(false);
        view.showBooths(booths);
    }

    void onLoadError(Throwable e) {
        e.printStackTrace();
        view.setLoading(false);
        view.showError();
    }

    @Override
    public void setFavorite(Booth booth, boolean favorite, int position) {
        updateBoothFlag(booth, "IsFavoriteonDevice", favorite, position);
    }

    @Override
    public void setVisited(Booth booth, boolean visited, int position) {
        updateBoothFlag(booth, "IsVisitedOnDevice", visited, position);
    }

    @Override
    public void attachView(MyExhibitorsContract.View view, Bundle savedState) {
        this.view = view;

        // refresh uses the view, so the view must be assigned first.
        refresh(false);
    }

    private void updateBoothFlag(final Booth booth, String column, boolean State, final int position) {
        final ContentValues values = new ContentValues();
        // The boolean is stored in the column as SQLite's 1 or 0.
        values.put(column, State);

        // Matches every Booth row whose BoothID equals the booth's id, and update returns how many
        // rows changed.
        final String selection = String.format("%s = ?", "BoothID");
        final String[] args = { String.valueOf(booth.getBoothId()) };

        // The update is deferred until subscription, so it runs on the io scheduler, followed by
        // the handling of its row count.
        Observable.defer(new Func0<Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call() {
                        return Observable.just(Integer.valueOf(database.update("Booth", values, selection, args)));
                    }
                })
                .filter(IntegerBooleanMapper.getInstance())
                .flatMap(BoothIntegerMapper.create(this, booth))
                .doOnNext(StatusPairHandler.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExhibitorSaveHandler.create(this, position), ErrorLogger.getInstance());
    }

    static Boolean hasUpdatedRows(Integer rows) {
        // A count of 0 means no row matched the id; any positive count means the flag was written.
        return rows > 0;
    }

    /**
     * updatedRows is not used; the booth is re-read by its id, so the pair reflects the stored
     * flags.
     */
    Observable<Pair<Booth, Boolean>> loadBoothPair(Booth b, Integer updatedRows) {
        return loadBoothPairById(b.getBoothId());
    }

    static void publishBoothPair(Pair boothPair) {
        // Hands the refreshed pair to the shared FavoriteBoothRepository entry.
        FavoriteBoothRepository.getInstance().replaceEntry(boothPair);
    }

    void onFlagUpdated(int position, Pair<Booth, Boolean> boothPair) {
        // The row at the clicked position is replaced if the booth is still a favourite and
        // removed otherwise, before the favourite state is persisted.
        if (view != null) {
            if (boothPair.first.isFavorite()) {
                view.insertBooth(boothPair, position);
            } else {
                view.removeBooth(boothPair, position);
            }
        }

        // This runs even when no view is attached, because the update's stream is not held in
        // subscription and may finish after detachView.
        FavoriteBoothRepository.getInstance()
                .persistFavorite(database, favoritePrefs, visitedPrefs, boothPair.first);

    }

    private Observable<Pair<Booth, Boolean>> loadBoothPairById(int coID) {

        // take(1) turns the live query into a single result, and LIMIT 1 keeps mapToOne to at most
        // one row.
        return database.createQuery("Booth", "SELECT * FROM Booth WHERE BoothID = ? LIMIT 1",
                new String[]{String.valueOf(coID)})
                .mapToOne(Booth.MAPPER)
                .map(BoothTransformer.create(this))
                .take(1);

    }

    Pair<Booth, Boolean> toBoothPairChecked(Booth b) {
        return new Pair<>(b, mediaItemsByBoothId.containsKey(b.getBoothId()));
    }

    @Override
    public void detachView() {
        this.view = null;
        // view is nulled first, and unsubscribing stops only the pending list load.
        subscription.unsubscribe();
    }
}
