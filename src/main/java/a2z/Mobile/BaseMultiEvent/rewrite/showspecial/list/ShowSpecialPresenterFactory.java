/*
 * Holds the event database and hands it to a new ShowSpecialPresenter whenever the presenter
 * framework asks for one.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Makes the show special list's presenter over the event database.
 */
class ShowSpecialPresenterFactory implements PresenterFactory<ShowSpecialPresenter> {
    private final BriteDatabase database;

    ShowSpecialPresenterFactory(BriteDatabase database) {
        this.database = database;
    }

    @Override
    public ShowSpecialPresenter createPresenter() {
        // Each call makes a fresh presenter over the same database.
        return new ShowSpecialPresenter(database);
    }
}
