/*
 * Gives every MapListPresenter it creates the one database it was built with, and makes a new
 * presenter on each call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Makes the map list fragment's presenter over the event database.
 */
class MapListPresenterFactory implements PresenterFactory<MapListPresenter> {
    private final BriteDatabase database;

    MapListPresenterFactory(BriteDatabase database) {
        this.database = database;
    }

    @Override
    public MapListPresenter createPresenter() {
        return new MapListPresenter(database);
    }
}
