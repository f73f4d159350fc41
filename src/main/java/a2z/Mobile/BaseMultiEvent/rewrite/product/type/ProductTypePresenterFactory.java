/*
 * Holds the event database and hands it to a new ProductTypePresenter whenever the presenter
 * framework asks for one.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Makes the product type list's presenter over the event database.
 */
class ProductTypePresenterFactory implements PresenterFactory<ProductTypePresenter> {
    private final BriteDatabase database;

    ProductTypePresenterFactory(BriteDatabase database) {
        this.database = database;
    }

    @Override
    public ProductTypePresenter createPresenter() {
        // Each call makes a fresh presenter over the same database.
        return new ProductTypePresenter(database);
    }
}
