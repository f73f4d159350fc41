/*
 * Loads product types with their product counts from the event database, off the main thread, and
 * reports results to the attached view. attachView starts the load when no saved state is given.
 * The success and error actions route back into onProductTypesLoaded and onLoadError, and both
 * clear the loading indicator. detachView drops the view and cancels the latest load so its
 * callbacks stop reaching the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

class ProductTypePresenter implements ProductTypeContract.Presenter {
    private ProductTypeContract.View view;
    private final BriteDatabase database;
    private Subscription subscription = Subscriptions.empty();

    ProductTypePresenter(BriteDatabase database) {
        this.database = database;
    }

    private Observable<List<ProductType>> queryProductTypes() {
        // Groups by ProductTypeID, so ProductCount is the number of ProductType rows sharing that
        // id; rows come sorted by name.
        String query = "SELECT ProductTypeID, ProductTypeName, " +
                "-1 AS ProductID, ImageName, count(1) AS ProductCount " +
                "FROM ProductType " +
                "GROUP BY ProductTypeID " +
                "ORDER BY ProductTypeName";

        // The first take(1) stops after the first query emission, so later table changes do not
        // reload; the builders are then built one by one and collected into a single list.
        return database.createQuery("ProductType", query)
                .mapToList(ProductType.MAPPER)
                .take(1)
                .flatMap(ListFlattener.getInstance())
                .map(ProductTypeUnwrapper.getInstance())
                .toList()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void onStart() {
    }

    public void loadProductTypes(boolean userRequestedUpdate) {
        // The view must already be attached, as setLoading is called on it directly.
        view.setLoading(true);
        subscription = queryProductTypes()
                .subscribe(LoadSuccessAction.create(this),
                        LoadErrorAction.create(this));
    }

    void onProductTypesLoaded(List<ProductType> result) {
        view.setLoading(false);
        view.showProductTypes(result);
    }

    void onLoadError(Throwable error) {
        error.printStackTrace();
        view.setLoading(false);
        view.onEmpty();
    }

    @Override
    public void attachView(ProductTypeContract.View view, Bundle savedInstanceState) {
        this.view = view;
        if (savedInstanceState == null) {
            loadProductTypes(false);
        }
    }

    @Override
    public void detachView() {
        view = null;
        // Unsubscribing keeps a late result from reaching the view that was just nulled.
        subscription.unsubscribe();
    }
}
