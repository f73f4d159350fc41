package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import android.os.Bundle;

import rx.schedulers.Schedulers;

/**
 * Presenter for the product type screen. The arguments bundle picks the path: empty loads all
 * types, "prodtype" uses the parcelled type, and "prodtypeid" looks the type up by id.
 */
public class ProductTypePresenter implements ProductTypeContract.Presenter {
    // Ids shown when the product type query returns rows, and when it returns none.
    static final int[] DEFAULT_IDS = {6227, 6228};
    static final int[] TYPE_IDS = {6227};
    private final com.squareup.b.b_2 database;
    private ProductTypeContract.View view;
    private int position;
    private rx.l subscription = rx.h.e.a();

    ProductTypePresenter(final com.squareup.b.b_2 database) {
        this.database = database;
    }

    @Override
    public void attach(final ProductTypeContract.View view,
                       final Bundle arguments) {
        this.view = view;
        // "prodtype" is checked before "prodtypeid", so it wins when both are present. A bundle
        // with neither key attaches the view but loads nothing.
        if (arguments.keySet().size() == 0) {
            loadProducts(new String[0], null);
        } else if (arguments.containsKey("prodtype")) {
            final ProductType type =
                    arguments.getParcelable("prodtype");
            loadProducts(new String[]{type.getName()}, type);
        } else if (arguments.containsKey("prodtypeid")) {
            final ProductType type =
                    queryProductType(arguments.getInt("prodtypeid"));
            loadProducts(new String[]{type.getName()}, type);
        }
    }

    @Override
    public void detach() {
        view = null;
        // The view is already null here. Unsubscribing keeps a pending type query from calling
        // showTypeProducts on it.
        subscription.unsubscribe();
    }

    @Override
    public void destroy() {
        // Do nothing.
    }

    /**
     * Needs an attached view. An empty array runs the grouped query over all types. One name with
     * a non-null type updates the view at once. Any other input does nothing.
     */
    public void loadProducts(final String[] types,
                             final ProductType productType) {
        if (types.length == 0) {
            // The rows become DEFAULT_IDS (two ids) when the query has a first row, otherwise
            // TYPE_IDS (one id).
            subscription = database.a("ProductType", new StringBuilder(230).append("SELECT ProductTypeID, ProductTypeName, -1 AS ProductID, ImageName, count(1) AS ProductCount FROM ProductType GROUP BY ProductTypeID ORDER BY ProductTypeName").toString(), new String[0]).f(CursorIdsFunction.instance()).b(1).b(Schedulers.io()).a(rx.a.b.a_2.a()).b(ProductTypeIdsAction.create(this, productType));
        } else {
            if (types.length == 1 && productType != null) {
                view.clearProducts();
                view.showTypes(types, productType);
                view.setTitle(types[0]);
            }
        }
    }

    void showTypeProducts(final ProductType productType, final int[] types) {
        // Two ids are shown without clearing or selecting. Otherwise the list is cleared and
        // types[0] is selected, so types must not be empty.
        if (types.length == 2) {
            view.showTypeProducts(types, productType);
            return;
        }

        view.clearProducts();
        view.showTypeProducts(types, productType);
        view.selectProduct(types[0]);
    }

    /**
     * The id is bound as a string through the ? placeholder rather than joined into the SQL.
     */
    private ProductType queryProductType(final int type) {
        return database.a("ProductType", new StringBuilder(239).append("SELECT ProductTypeID, ProductTypeName, -1 AS ProductID, ImageName, count(1) AS ProductCount FROM ProductType WHERE ProductTypeID = ?").toString(), new String[]{String.valueOf(type)}).a(ProductType.MAPPER).f(ProductTypeIdFunction.instance()).b(Schedulers.io()).a(rx.a.b.a_2.a()).b(1).i().a();
    }

    /**
     * Scrolls to the last value given to setPosition, or 0 if it was never called.
     */
    void restorePosition() {
        view.scrollTo(position);
    }

    void setPosition(final int position) {
        this.position = position;
    }
}
