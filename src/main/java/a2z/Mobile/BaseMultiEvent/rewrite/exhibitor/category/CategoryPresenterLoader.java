/*
 * Builds the category screen's presenter on the BriteDatabase passed to its constructor.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Makes the category screen's presenter over the event database.
 */
class CategoryPresenterLoader implements PresenterFactory<ProductCategoryPresenter> {
    private final BriteDatabase database;

    CategoryPresenterLoader(BriteDatabase database) {
        this.database = database;
    }

    @Override
    public ProductCategoryPresenter createPresenter() {
        // Each call returns a new presenter, and all of them share the one database.
        return new ProductCategoryPresenter(database);
    }
}
