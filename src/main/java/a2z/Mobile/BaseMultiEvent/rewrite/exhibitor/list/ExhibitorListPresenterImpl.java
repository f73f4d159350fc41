/*
 * Loads exhibitor booths from SQLite through SQLBrite and RxJava and hands them to an attached
 * list view as pairs of a booth and a has-media flag. The constructor blocks to build a media
 * library map keyed by booth id and a booth count, which later pairing and paging read. attachView
 * picks a query type from the bundle. loadBooths, loadPage and search run their queries on io,
 * deliver on the main thread through small callback classes, and keep their subscriptions in one
 * CompositeSubscription. setFavorite writes a flag, then reloads and persists the booth.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.FavoriteBoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ExhibitorListPresenterImpl implements ExhibitorListKeys.ExhibitorListPresenter {
    private final BriteDatabase database;
    /**
     * Null while detached; each callback checks it, so results arriving after detachView are
     * dropped.
     */
    private ExhibitorListKeys.ExhibitorListView view;
    private CompositeSubscription subscriptions;
    /**
     * Only key presence is read. When several entries share a booth id, toMap keeps the last one.
     */
    private final Map<Integer, MediaLibrary.Builder> mediaLibraryById;
    private int boothCount;
    /**
     * First booth of each full list or page already shown; a page starting with one of these is
     * not appended again.
     */
    private Set<Booth> shownBooths;
    private final SharedPreferences cachePrefs;
    private final SharedPreferences favoritePrefs;

    /**
     * Blocks the caller on two queries. Each uses take(1) because a SQLBrite query keeps emitting
     * on table changes and never completes, so toMap and first() would otherwise wait forever.
     */
    ExhibitorListPresenterImpl(BriteDatabase database, SharedPreferences favoritePrefs,
                               SharedPreferences cachePrefs) {
        this.database = database;
        this.subscriptions = new CompositeSubscription();
        // Media library entries keyed by their booth id
        this.mediaLibraryById = (Map) this.database.createQuery("MediaLibrary",
                        "SELECT _id, CoID, BoothID, ExternalAssetID, ExternalAssetType, Title, DateAdded, '' AS ExhibitorName, '' AS BoothLabel FROM MediaLibrary ORDER BY Title")
                .mapToList(MediaLibrary.MAPPER)
                .take(1)
                .flatMap(MediaListFlattener.getInstance())
                .toMap(MediaLibraryMapper.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toBlocking()
                .first();
        // COUNT(1) yields one Long, which is narrowed to int.
        this.boothCount = (int) ((Long) this.database
                .createQuery("Booth", "SELECT COUNT(1) FROM Booth")
                .mapToOne(Booth.countMapper)
                .take(1)
                .toBlocking()
                .first()).longValue();
        this.shownBooths = new HashSet<>();
        this.favoritePrefs = favoritePrefs;
        this.cachePrefs = cachePrefs;
    }

    /**
     * An empty bundle loads everything as type 300. Otherwise the first key present, in the order
     * exhibitor_category, subprodcatid, prodcatid, keyword, switches to filtered mode and selects
     * 301 to 304. For example, a bundle with both prodcatid and keyword runs 303, and one with
     * none of these keys loads nothing.
     */
    @Override
    public void attachView(ExhibitorListKeys.ExhibitorListView view, Bundle data) {
        this.view = view;
        if (data.keySet().size() == 0) {
            loadBooths(false, 300, data);
        } else if (data.containsKey("exhibitor_category")) {
            view.showFilteredMode();
            loadBooths(false, 301, data);
        } else if (data.containsKey("subprodcatid")) {
            view.showFilteredMode();
            loadBooths(false, 302, data);
        } else if (data.containsKey("prodcatid")) {
            view.showFilteredMode();
            loadBooths(false, 303, data);
        } else if (data.containsKey("keyword")) {
            view.showFilteredMode();
            loadBooths(false, 304, data);
        }
    }

    @Override
    public void detachView() {
        this.view = null;
        // clear() cancels running loads but keeps the composite usable for the next attachView.
        this.subscriptions.clear();
    }

    @Override
    public void destroy() {
        // After unsubscribe, anything added later is unsubscribed at once, so no further loads
        // run.
        this.subscriptions.unsubscribe();
    }

    /**
     * Returns one list of booth pairs. Type 300 uses the repository's first page; every other type
     * builds a SQL query mapped through the chain at the end.
     */
    private Observable<List<Pair<Booth, Boolean>>> buildBoothQuery(int queryType, Bundle data) {
        QueryObservable q;
        switch (queryType) {
            case 301: {
                ExhibitorCategory category = data.getParcelable("exhibitor_category");
                // A sub-category id of 0 falls back to the product category filter. For example,
                // ProdCatID 12 with SubProdCatID 0 matches ec.ProdCatID = 12.
                if (category.getSubProdCatId() == 0) {
                    // DISTINCT keeps a booth linked to several matching category rows from
                    // appearing more than once.
                    q = this.database.createQuery(
                            "Booth",
                            "SELECT DISTINCT b.*\nFROM Booth b\nJOIN ExhibitorCategory ec ON b.BoothID = ec.BoothID\nWHERE ec.ProdCatID = ?\nORDER BY b.ExhibitorName COLLATE NOCASE",
                            String.valueOf(category.getProdCatId()));
                } else {
                    q = this.database.createQuery(
                            "Booth",
                            "SELECT DISTINCT b.*\nFROM Booth b\nJOIN ExhibitorCategory ec ON b.BoothID = ec.BoothID\nWHERE ec.SubProdCatID = ?\nORDER BY b.ExhibitorName COLLATE NOCASE",
                            String.valueOf(category.getSubProdCatId()));
                }
                break;
            }
            case 303: {
                q = this.database.createQuery(
                        "Booth",
                        "SELECT DISTINCT b.*\nFROM Booth b\nJOIN ExhibitorCategory ec ON b.BoothID = ec.BoothID\nWHERE ec.ProdCatID = ?\nORDER BY b.ExhibitorName COLLATE NOCASE",
                        String.valueOf(data.getInt("prodcatid")));
                break;
            }
            case 302: {
                q = this.database.createQuery(
                        "Booth",
                        "SELECT DISTINCT b.*\nFROM Booth b\nJOIN ExhibitorCategory ec ON b.BoothID = ec.BoothID\nWHERE ec.SubProdCatID = ?\nORDER BY b.ExhibitorName COLLATE NOCASE",
                        String.valueOf(data.getInt("subprodcatid")));
                break;
            }
            // The keyword fills all six placeholders and matches anywhere in the named columns or
            // category names. Within LIKE, a % or _ typed by the user acts as a wildcard.
            case 304: {
                String keyword = data.getString("keyword");
                q = this.database.createQuery(
                        "Booth",
                        "SELECT * FROM Booth\nWHERE ExhibitorName LIKE '%' || ? || '%'\nOR BoothLabels LIKE '%' || ? || '%'\nOR DetailHTML LIKE '%' || ? || '%'\nOR Brands LIKE '%' || ? || '%'\nOR BoothID IN (SELECT BoothID FROM ExhibitorCategory\nWHERE ProdCatName LIKE '%' || ? || '%'\nOR SubProdCatName LIKE '%' || ? || '%')\nORDER BY ExhibitorName COLLATE NOCASE",
                        keyword,
                        keyword,
                        keyword,
                        keyword,
                        keyword,
                        keyword);
                break;
            }
            // The repository already emits booth pairs, so this branch skips the mapping chain and
            // only sets schedulers.
            case 300: {
                return FavoriteBoothRepository.getInstance()
                        .loadBoothPage(this.database, 0, this.boothCount)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
            }
            default: {
                q = this.database.createQuery("Booth", "SELECT * FROM Booth ORDER BY ExhibitorName COLLATE NOCASE");
            }
        }
        // take(1) lets toList complete after the first result. Mapping runs on io, and the list
        // arrives on the main thread. A query with no rows yields an empty list.
        return (Observable) q
                .mapToList(Booth.MAPPER)
                .take(1)
                .flatMap(BoothListFlattener.getInstance())
                .map(BoothFavoritePairMapper.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toList();
    }

    Pair toBoothPairFromCache(Booth booth) {
        return new Pair<>(booth, this.mediaLibraryById.containsKey(booth.getBoothId()));
    }

    public void loadBooths(boolean allowCache, int queryType, Bundle data) {
        if (this.view != null) {
            this.view.setLoading(true);
        }
        this.subscriptions.add(this.buildBoothQuery(queryType, data)
                .subscribe(ResultsConsumer.create(this, queryType), ErrorConsumer.create(this)));
    }

    /**
     * An empty list changes nothing, so the loading state stays set. For the full list (300) the
     * first booth is recorded, so a later loadPage(0) returning the same first booth is not
     * appended.
     */
    void onBoothsLoaded(int queryType, List pairs) {
        if (pairs.size() > 0 && this.view != null) {
            this.view.setLoading(false);
            this.view.showBooths(pairs, null, queryType);
            if (queryType == 300
                    && !this.shownBooths.contains(((Pair) pairs.get(0)).first)) {
                ((Set) this.shownBooths).add(((Pair) pairs.get(0)).first);
            }
        }
    }

    void onLoadError(Throwable t) {
        t.printStackTrace();
        if (this.view != null) {
            this.view.showError();
        }
    }

    @Override
    public void loadPage(int page) {
        if (this.view != null) {
            this.view.setLoading(true);
        }
        this.subscriptions.add(FavoriteBoothRepository.getInstance()
                .loadBoothPage(this.database, page, this.boothCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ListConsumer.create(this), ErrorLogConsumer.create(this)));
    }

    /**
     * Unlike onBoothsLoaded, loading is reset even for an empty page. A page whose first booth is
     * already in shownBooths is dropped whole.
     */
    void onBoothsPageLoaded(List pairs) {
        if (this.view != null) {
            this.view.setLoading(false);
            if (pairs.size() > 0) {
                if (!this.shownBooths.contains(((Pair) pairs.get(0)).first)) {
                    this.view.appendBooths(pairs);
                    ((Set) this.shownBooths).add(((Pair) pairs.get(0)).first);
                }
            }
        }
    }

    void onPageLoadError(Throwable t) {
        t.printStackTrace();
        if (this.view != null) {
            this.view.showError();
        }
    }

    /**
     * Clearing first cancels the previous search or load, so only the latest query delivers. A
     * non-empty query runs type 304; an empty or null one reloads the full list.
     */
    @Override
    public void search(String query) {
        if (this.view != null) {
            this.view.setLoading(true);
        }
        final Bundle bundle = new Bundle();
        bundle.putString("keyword", query);

        // Unsubscribe old request
        this.subscriptions.clear();
        if (!TextUtils.isEmpty(query)) {
            this.subscriptions.add(this.buildBoothQuery(304, bundle)
                    .debounce(200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(KeywordResultConsumer.create(this, query), KeywordErrorAction.create(this)));
        } else {
            loadBooths(false, 300, new Bundle());
        }
    }

    /**
     * Passes type 300 along with the keyword. Unlike onBoothsLoaded, an empty result is still
     * shown.
     */
    void onSearchResults(String query, List pairs) {
        if (this.view != null) {
            this.view.setLoading(false);
            this.view.showBooths(pairs, query, 300);
        }
    }

    void onSearchError(Throwable t) {
        t.printStackTrace();
        if (this.view != null) {
            this.view.showError();
        }
    }

    /**
     * For a positive update count, the booth is reloaded and its repository entry replaced on io.
     * Then, on the main thread, the row at position is updated and the favorite persisted. This
     * subscription is not added to the composite, so detachView does not cancel it.
     */
    @Override
    public void setFavorite(int position, Booth booth, boolean isFavorite) {
        final ContentValues values = new ContentValues();
        values.put("IsFavoriteonDevice", isFavorite);
        // For example, booth 57 yields the clause BoothID = ? with argument "57".
        final String where = String.format("%s = ?", "BoothID");
        final String[] whereArgs = new String[] {String.valueOf(booth.getBoothId())};
        // database.update is deferred until subscription, so it runs on the io scheduler. If no
        // row has this BoothID, the count is 0 and nothing further happens.
        Observable.defer(new Func0<Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call() {
                        return Observable.just(database.update("Booth", values, where, whereArgs));
                    }
                })
                .filter(PositiveCountFilter.getInstance())
                .map(BoothFavoriteMapper.create(this, booth))
                .doOnNext(FavoriteRemoveAction.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BoothFavoriteAction.create(this, position), StackTracePrinter.getInstance());
    }

    /**
     * Re-reads the booth by id so the pair carries the stored values, including the new flag. It
     * blocks on io inside setFavorite's chain.
     */
    Pair mapBoothToPair(Booth booth, Integer result) {
        return loadBoothById(booth.getBoothId());
    }

    /**
     * Persisting happens even when no view is attached.
     */
    void onFavoriteChanged(int position, Pair boothPair) {
        if (this.view != null) {
            this.view.updateBooth(position, boothPair);
        }
        Booth booth = (Booth) boothPair.first;
        FavoriteBoothRepository.getInstance().persistFavorite(this.database, this.favoritePrefs, this.cachePrefs, booth);
    }

    /**
     * Called only after an update matched a row, so the booth exists. take(1) ends the live query
     * after one emission.
     */
    private Pair<Booth, Boolean> loadBoothById(int boothId) {
        return (Pair) this.database.createQuery("Booth", "SELECT * FROM Booth WHERE BoothID = ? LIMIT 1", String.valueOf(boothId))
                .mapToOne(Booth.MAPPER)
                .map(BoothToPairFunc.create(this))
                .take(1)
                .toBlocking()
                .first();
    }

    /**
     * Same pairing as toBoothPairFromCache, used for a single reloaded booth.
     */
    Pair toBoothPair(Booth booth) {
        return new Pair<>(booth, this.mediaLibraryById.containsKey(booth.getBoothId()));
    }
}
