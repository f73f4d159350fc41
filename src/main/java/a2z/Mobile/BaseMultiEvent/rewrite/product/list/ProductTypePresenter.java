/*
 * Drives the product type screen from its launch arguments. With no arguments it queries the type
 * table on the io scheduler and maps the result to a fixed id array, which showTypeProducts passes
 * to the view. With a ProductType, or a type id first looked up by a blocking query, it shows that
 * one type and sets the title.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import android.os.Bundle;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;
import com.squareup.sqlbrite.BriteDatabase;

public class ProductTypePresenter implements ProductTypeContract.Presenter {
    // Ids shown when the product type query returns rows, and when it returns none.
    static final int[] DEFAULT_IDS = {6227, 6228};
    static final int[] TYPE_IDS = {6227};
    private final BriteDatabase database;
    private ProductTypeContract.View view;
    private int position;
    /**
     * Starts empty so detachView can unsubscribe even when no query ran.
     */
    private Subscription subscription = Subscriptions.empty();

    ProductTypePresenter(final BriteDatabase database) {
        this.database = database;
    }

    @Override
    public void attachView(final ProductTypeContract.View view,
                       final Bundle arguments) {
        this.view = view;
        if (arguments.keySet().size() == 0) {
            loadProducts(new String[0], null);
        } else if (arguments.containsKey("prodtype")) {
            final ProductType type =
                    arguments.getParcelable("prodtype");
            loadProducts(new String[]{type.getProductTypeName()}, type);
        } else if (arguments.containsKey("prodtypeid")) {
            // Blocks this thread until the type row is read.
            final ProductType type =
                    queryProductType(arguments.getInt("prodtypeid"));
            loadProducts(new String[]{type.getProductTypeName()}, type);
        }
    }

    @Override
    public void detachView() {
        view = null;
        subscription.unsubscribe();
    }

    @Override
    public void destroy() {
        // Do nothing.
    }

    public void loadProducts(final String[] types,
                             final ProductType productType) {
        // An empty array lists all types; one name plus a type shows that type directly.
        if (types.length == 0) {
            // The cursor only decides between the two id arrays; productType, null on this path,
            // is passed on to showTypeProducts.
            subscription = database.createQuery("ProductType", "SELECT ProductTypeID, ProductTypeName, -1 AS ProductID, ImageName, count(1) AS ProductCount FROM ProductType GROUP BY ProductTypeID ORDER BY ProductTypeName", new String[0]).map(CursorIdsFunction.instance()).take(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ProductTypeIdsAction.create(this, productType));
        } else {
            if (types.length == 1 && productType != null) {
                view.clearProducts();
                view.showTypes(types, productType);
                view.setTitle(types[0]);
            }
        }
    }

    void showTypeProducts(final ProductType productType, final int[] types) {
        // Two ids come from a non-empty type table and are shown as they are; otherwise the list
        // is cleared and the first id is selected, e.g. 6227 for TYPE_IDS.
        if (types.length == 2) {
            view.showTypeProducts(types, productType);
            return;
        }

        view.clearProducts();
        view.showTypeProducts(types, productType);
        view.selectProduct(types[0]);
    }

    private ProductType queryProductType(final int type) {
        // The mapper yields a builder that ProductTypeIdFunction builds; toBlocking().first()
        // waits here while the query runs on io.
        return (ProductType) database.createQuery("ProductType", "SELECT ProductTypeID, ProductTypeName, -1 AS ProductID, ImageName, count(1) AS ProductCount FROM ProductType WHERE ProductTypeID = ?", new String[]{String.valueOf(type)}).mapToOne(ProductType.MAPPER).map(ProductTypeIdFunction.instance()).subscribeOn(Schedulers.io()).take(1).toBlocking().first();
    }

    void restorePosition() {
        // Scrolls to the last value passed to setPosition, or 0 if it was never set.
        view.scrollTo(position);
    }

    void setPosition(final int position) {
        this.position = position;
    }
}
