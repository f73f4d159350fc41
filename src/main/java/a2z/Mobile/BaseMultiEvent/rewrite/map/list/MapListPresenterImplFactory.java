package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Makes the map screen's presenter, which opens a lone map directly.
 */
class MapListPresenterImplFactory implements PresenterFactory<MapListPresenterImpl> {
    private final BriteDatabase database;

    MapListPresenterImplFactory(BriteDatabase database) {
        this.database = database;
    }

    @Override
    public MapListPresenterImpl createPresenter() {
        return new MapListPresenterImpl(database);
    }
}
