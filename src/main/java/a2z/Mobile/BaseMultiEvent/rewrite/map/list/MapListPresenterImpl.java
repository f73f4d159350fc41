package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

import android.os.Bundle;

import java.util.List;

import rx.e_2;
import rx.l;
import rx.schedulers.Schedulers;

/**
 * Loads all maps on attach. Exactly one map is opened directly and closes this screen; zero or
 * several show the list.
 */
public class MapListPresenterImpl implements MapListContract2.MapListPresenter {

    private final com.squareup.b.b_2 database;
    /**
     * Starts with a subscription object, so destroy can unsubscribe before any load.
     */
    private l subscription = rx.h.e.a();
    private e_2<List<Map>> mapsObservable;
    private MapListContract2.MapListView view;
    public MapListPresenterImpl(com.squareup.b.b_2 database) {
        this.database = database;
        this.mapsObservable = null;
    }

    @Override
    public void attach(BaseView view, Bundle args) {
        attach((MapListContract2.MapListView) view, args);
    }

    public void attach(MapListContract2.MapListView view, Bundle args) {
        this.view = view;
        loadMaps(false);
    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void destroy() {
        subscription.unsubscribe();
        // Clearing the observable makes the next load rebuild the query.
        mapsObservable = null;
    }

    private void loadMaps(boolean forceRefresh) {
        prepareMapsObservable();
        subscription = mapsObservable.a(
                MapsLoadedAction.create(this),
                PrintErrorAction.getInstance()
        );
    }

    void onMapsLoaded(List<Map> mapList) {
        // An empty result also falls through to showing the list.
        if (mapList.size() == 1) {
            view.openMap(mapList.get(0));
            view.closeScreen();
        } else {
            view.showMapList();
        }
    }

    private void prepareMapsObservable() {
        // The observable is built once and reused on every attach until destroy clears it.
        if (this.mapsObservable == null) {
            mapsObservable = database.a("map", "SELECT * from map", new String[0])
                    .b(Map.a)
                    .b(1)
                    .g()
                    .l()
                    .b(Schedulers.io())
                    .a(rx.a.b.a_2.a());
        }
    }
}
