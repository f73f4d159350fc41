/*
 * Loads products through SqlBrite and feeds them to the list view, either all products or those
 * joined to one product type. attachView builds one shared query observable and subscribes to it
 * through showLoading, and filter subscribes to the same observable and narrows the list by text.
 * The load and filter subscriptions live in separate composites that are cleared on detachView and
 * unsubscribed on destroy.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import com.squareup.sqlbrite.BriteDatabase;
import rx.schedulers.Schedulers;

class ProductListPresenterImpl implements ProductListContract.ProductListPresenter {
    private final BriteDatabase database;
    private CompositeSubscription filterSubscription;
    private CompositeSubscription loadSubscription;
    private ProductListContract.ProductListView view;
    private Observable<List<Product>> productsObservable;

    ProductListPresenterImpl(final BriteDatabase database) {
        this.database = database;
        filterSubscription = SubscriptionUtils.ensureSubscription(filterSubscription);
        loadSubscription = SubscriptionUtils.ensureSubscription(loadSubscription);
    }

    @Override
    public void attachView(final ProductListContract.ProductListView view,
                       final Bundle arguments) {
        this.view = view;
        // With no arguments every product is loaded; with prodtype the view is cleared and only
        // that type's products load. Other arguments start nothing.
        if (arguments.keySet().size() == 0) {
            if (productsObservable == null) {
                queryProducts(null);
            }
            showLoading(false);
        } else if (arguments.containsKey("prodtype")) {
            view.clearProducts();
            if (productsObservable == null) {
                queryProducts((ProductType) arguments.getParcelable("prodtype"));
            }
            showLoading(false);
        }
    }

    @Override
    public void detachView() {
        view = null;
        // clear() unsubscribes the children but keeps each composite usable for the next attach.
        filterSubscription.clear();
        loadSubscription.clear();
    }

    @Override
    public void destroy() {
        SubscriptionUtils.unsubscribeQuietly(filterSubscription);
        SubscriptionUtils.unsubscribeQuietly(loadSubscription);
        // Dropping the observable makes the next attachView query again.
        productsObservable = null;
    }

    private void queryProducts(final ProductType productType) {
        // take(1) ends after the first query result, so later table changes are not pushed;
        // publish().refCount() shares one run between concurrent subscribers. The query runs on
        // io, and results arrive on the main thread.
        productsObservable =
                (productType == null
                        ? database.createQuery("Product", "SELECT * FROM Product ORDER BY ProductName1", new String[0])
                        : database.createQuery("Product", "SELECT Product.* FROM Product JOIN ProductType ON Product.ProductID = ProductType.ProductID where ProductTypeID = ? ORDER BY ProductName1", new String[]{String.valueOf(productType.getProductTypeId())}))
                    .mapToList(Product.MAPPER)
                    .take(1)
                    .publish()
                    .refCount()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
    }

    public void showLoading(final boolean display) {
        // Needs productsObservable to be built first; any earlier load subscription is replaced,
        // and errors go to ProductListErrorLogger.
        view.setLoading(true);
        loadSubscription.clear();
        loadSubscription.add(productsObservable.subscribe(ProductListDeliverAction.create(this), ProductListErrorLogger.create(this)));
    }

    void deliverProducts(final List products) {
        if (view != null) {
            view.setLoading(false);
            view.showProducts(products);
        }
    }

    void hideLoading() {
        view.setLoading(false);
    }

    @Override
    public void filter(final String name) {
        // Each call replaces the previous filter. The list is debounced by 100 ms, split into
        // single products, filtered, and collected back into one list.
        filterSubscription.clear();
        filterSubscription.add(productsObservable.debounce(100L, TimeUnit.MILLISECONDS).flatMap(ProductListToObservable.instance()).filter(ProductFilterFunction.create(name)).toList().subscribe(ProductListDisplayAction.create(this), FilterErrorLogger.instance()));
    }

    void displayProducts(final List products) {
        if (view != null) {
            view.setLoading(false);
            view.showProducts(products);
        }
    }
}
