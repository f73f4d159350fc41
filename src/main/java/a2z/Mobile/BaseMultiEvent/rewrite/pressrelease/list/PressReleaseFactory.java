/*
 * Each createPresenter call builds a new PressReleasePresenter over the database given at
 * construction, and the factory holds nothing else.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Makes the press release list's presenter over the event database.
 */
class PressReleaseFactory implements PresenterFactory<PressReleasePresenter> {
    private final BriteDatabase database;

    PressReleaseFactory(BriteDatabase database) {
        this.database = database;
    }

    @Override
    public PressReleasePresenter createPresenter() {
        return new PressReleasePresenter(database);
    }
}
