/*
 * Loads an event's product categories from its BriteDatabase and hands them to the attached view,
 * either all of them or filtered by search text. queryCategories keeps one cached pipeline that
 * loadCategories and search both subscribe to. Results come back on the main thread through the
 * small consumer classes and are dropped when no view is attached. Full loads are tracked in
 * categorySubscription and searches in the subscriptions set, so each kind can be cancelled
 * separately. attachView chooses between them based on the last search text.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class ProductCategoryPresenter implements ProductCategoryContract.Presenter {
    private final BriteDatabase database;
    private ProductCategoryContract.View view;
    /**
     * Cached pipeline, reused by later calls unless queryCategories rebuilds it.
     */
    private Observable<List<ExhibitorCategory>> categoriesObservable;
    /**
     * Starts empty so loadCategories can unsubscribe unconditionally on its first call.
     */
    private Subscription categorySubscription = Subscriptions.empty();
    private CompositeSubscription subscriptions;
    /**
     * Last search text. queryCategories compares against it to decide on a rebuild, and attachView
     * uses it to rerun the search.
     */
    private String searchQuery;

    public ProductCategoryPresenter(BriteDatabase db) {
        this.database = db;
        categoriesObservable = null;
        subscriptions = new CompositeSubscription();
    }

    public void loadCategories(boolean refresh) {
        if (view != null) {
            view.showLoading(true);
        }
        // Cancels an earlier full load before subscribing again, so two loads do not both deliver
        // results.
        categorySubscription.unsubscribe();
        queryCategories(null);
        categorySubscription = categoriesObservable
                .subscribe(CategoriesLoadedConsumer.create(this), LoadErrorConsumer.create(this));
    }

    void onCategoriesLoaded(List<ExhibitorCategory> categories) {
        if (view != null) {
            view.showLoading(false);
            view.showCategories(categories,null);
        }
    }

    void onLoadError(Throwable e) {
        e.printStackTrace();
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void search(String query) {
        // Cancels a search that is still pending, so an older query cannot overwrite newer
        // results.
        subscriptions.clear();
        // Runs before searchQuery is updated, so queryCategories compares the new text with the
        // previous one. For example, typing "bo" after "b" rebuilds the pipeline, while rerunning
        // "bo" from attachView reuses it.
        queryCategories(query);
        searchQuery = query;
        subscriptions.add(categoriesObservable
                .debounce(100L, TimeUnit.MILLISECONDS)
                .subscribe(SearchResultsConsumer.create(this, query), SearchErrorConsumer.create(this)));
    }

    void onSearchResults(String query, List<ExhibitorCategory> categories) {
        if (view != null) {
            view.showLoading(false);
            view.showCategories(categories, query);
        }
    }

    void onSearchError(Throwable e) {
        e.printStackTrace();
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void attachView(ProductCategoryContract.View view, Bundle savedInstanceState) {
        this.view = view;
        // With no search text a full load runs; otherwise the last search is repeated, for example
        // after the fragment's view is recreated.
        if (TextUtils.isEmpty(searchQuery)) {
            loadCategories(false);
        } else {
            search(searchQuery);
        }
    }

    @Override
    public void detachView() {
        view = null;
        // Only searches are cancelled here. A running full load still finishes, and
        // onCategoriesLoaded then skips the view because it is null.
        subscriptions.clear();
    }

    @Override
    public void destroy() {
        categorySubscription.unsubscribe();
        // Once unsubscribed, the CompositeSubscription also unsubscribes anything added to it
        // later.
        subscriptions.unsubscribe();
        categoriesObservable = null;
    }

    private void queryCategories(String query) {
        QueryObservable categoryQuery;
        // null and empty text both take the unfiltered branch.
        if (TextUtils.isEmpty(query)) {
            // The first SELECT yields one row per category with SubProdCatID 0 and its count of
            // distinct booths; the second yields one row per sub-category. Sorting by ProdCatName
            // and then SubProdCatName puts each category's own row, whose sub-category name is
            // empty, ahead of its sub-categories.
            categoryQuery = database.createQuery("ExhibitorCategory", "SELECT 0 AS BoothID, '' AS ExhibitorName, '' AS BoothLabel, ProdCatID, ProdCatName, 0 AS SubProdCatID, '' AS SubProdCatName, COUNT(DISTINCT BoothID) AS ExhibitorCount\n" + "FROM ExhibitorCategory\n"
                    + "GROUP BY ProdCatID\n" + "UNION ALL\n"
                    + "SELECT 0 AS BoothID, '' AS ExhibitorName, '' AS BoothLabel, ProdCatID, ProdCatName, SubProdCatID, SubProdCatName, COUNT(DISTINCT BoothID) AS ExhibitorCount\n" + "FROM ExhibitorCategory\n" + "WHERE ProdCatID IN (SELECT DISTINCT ProdCatID FROM ExhibitorCategory)\n"
                    + "GROUP BY SubProdCatID\n" + "ORDER BY ProdCatName, SubProdCatName", new String[0]);
        } else {
            // The term is lower-cased and trimmed, then bound once per SELECT inside LIKE '%' || ?
            // || '%', so it matches anywhere in a sub-category name. Category rows then count only
            // booths in matching sub-categories.
            String searchTerm = query.toLowerCase().trim();
            categoryQuery = database.createQuery("ExhibitorCategory", "SELECT 0 AS BoothID, '' AS ExhibitorName, '' AS BoothLabel, ProdCatID, ProdCatName, 0 AS SubProdCatID, '' AS SubProdCatName, COUNT(DISTINCT BoothID) AS ExhibitorCount\n" + "FROM ExhibitorCategory\n" + "WHERE SubProdCatName LIKE '%' || ? || '%'\n" + "GROUP BY ProdCatID\n" + "UNION ALL\n" +
                    "SELECT 0 AS BoothID, '' AS ExhibitorName, '' AS BoothLabel, ProdCatID, ProdCatName, SubProdCatID, SubProdCatName, COUNT(DISTINCT BoothID) AS ExhibitorCount\n" + "FROM ExhibitorCategory\n" + "WHERE ProdCatID IN (SELECT DISTINCT ProdCatID FROM ExhibitorCategory)\n" + "AND SubProdCatName LIKE '%' || ? || '%'" +
                    "\n" +
                    "GROUP BY SubProdCatID\n" + "ORDER BY ProdCatName, SubProdCatName", new String[] { searchTerm, searchTerm });
        }
        // a new pipeline is only built when there is none yet or the search text changed
        if (categoriesObservable == null || query != null && !query.equals(searchQuery)) {
            // mapToList yields Builder values that CategoryIdentityFunc builds. take(1) keeps only
            // the first query result instead of following later table changes, and
            // publish().refCount() lets overlapping subscribers share one query. The query runs on
            // the io scheduler and results arrive on the main thread.
            categoriesObservable = categoryQuery.mapToList(ExhibitorCategory.MAPPER)
                    .take(1)
                    .flatMap(ListToObservableFunc.getInstance())
                    .map(CategoryIdentityFunc.getInstance())
                    .toList()
                    .take(1)
                    .publish()
                    .refCount()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
    }
}
