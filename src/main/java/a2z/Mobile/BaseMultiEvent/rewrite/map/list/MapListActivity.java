/*
 * Hosts the map list screen for one event and acts as the view of MapListPresenterImpl. The
 * presenter factory opens the event's database by getEventId. Once the presenter has loaded the
 * maps, it either calls openMap and closeScreen to go straight to the only map, or calls
 * showMapList, which adds MapListFragment.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseMvpActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.io.IOException;

public class MapListActivity extends BaseMvpActivity<MapListPresenterImpl, MapListActivityContract.MapListView>
        implements MapListActivityContract.MapListView {
    MapListPresenterImpl presenter;

    @Override
    protected PresenterFactory<MapListPresenterImpl> createPresenterFactory() {
        PresenterFactory<MapListPresenterImpl> factory;
        // An IOException while opening the event database is printed and leaves the factory null.
        try {
            factory = new MapListPresenterImplFactory(EventDatabaseManager
                    .getInstance(this).getDatabase(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
            factory = null;
        }
        return factory;
    }

    @Override
    protected void onPresenterCreated(MapListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMapList() {
        MapListFragment fragment = MapListFragment.newInstance(getEventId());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // only do add new fragment at first time
        if (fragmentManager.findFragmentByTag("maplist_fragment") == null) {
            // Replacing under a fixed tag is what lets the lookup above spot an existing fragment,
            // so repeat calls add nothing.
            ft.replace(R.id.parent_coordinator, fragment, "maplist_fragment");
            ft.commit();
        }
    }

    @Override
    public void openMap(Map map) {
        // Sets "gohome", while MapListFragment's list-click path sets "animate_exit" instead; both
        // pass the chosen map under "map".
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("map", map);
        intent.putExtra("gohome", true);
        startActivity(intent);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * The presenter's attachView reads nothing from its args, so an empty bundle is enough.
     */
    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }
}
