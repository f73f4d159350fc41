/*
 * Passes the database and settings it holds to each new BoothMapPresenter, so every presenter from
 * one factory shares them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Makes the floor plan's presenter over the event database and the event's settings.
 */
class BoothMapPresenterFactory implements PresenterFactory<BoothMapPresenter> {
    private final BriteDatabase database;
    private final ThemeManager settings;

    BoothMapPresenterFactory(BriteDatabase database, ThemeManager settings) {
        this.database = database;
        this.settings = settings;
    }

    @Override
    public BoothMapPresenter createPresenter() {
        // Each call makes a new presenter; the factory keeps nothing but the two references.
        return new BoothMapPresenter(database, settings);
    }
}
