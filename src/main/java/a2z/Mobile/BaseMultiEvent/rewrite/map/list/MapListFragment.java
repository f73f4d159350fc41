/*
 * Shows an event's maps as a tappable list. newInstance stores the event id in the arguments, and
 * createPresenterFactory later reads it to open that event's database for a MapListPresenter,
 * which feeds showMaps and setRefreshing. onCreateView binds the views and sets up the
 * RecyclerView with a MapsAdapter. A tap reaches onMapClicked through the adapter's listener, logs
 * a screen event and opens MapActivity with the chosen map. onDestroyView unbinds the views and
 * passes the fragment to the leak watcher.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;
import java.util.List;

public class MapListFragment extends BasePresenterFragment<MapListPresenter, MapListContract.MapListView>
        implements MapsAdapter.OnMapClickListener, MapListContract.MapListView {

    private Unbinder unbinder;
    @BindView(R.id.generic_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.generic_list)
    RecyclerView recyclerView;
    private MapsAdapter adapter;
    MapListContract.MapListPresenterContract presenter;

    public static MapListFragment newInstance(String eventId) {
        MapListFragment fragment = new MapListFragment();
        Bundle bundle = new Bundle();
        // The "chirpeevent" key must match the one read back in createPresenterFactory.
        bundle.putString("chirpeevent", eventId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must come before setupRecyclerView, which dereferences the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        setupRecyclerView(rootView);
        setHasOptionsMenu(true);
        return rootView;
    }

    private void setupRecyclerView(View rootView) {
        // The swipe gesture is off; the spinner only changes through setRefreshing.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        adapter = new MapsAdapter(this);
        recyclerView.addItemDecoration(new DividerDecoration(rootView.getContext(), 1, 0.0F));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Guards against calls after the view is destroyed, when unbind has nulled the bound
        // field.
        if (getView() != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isRefreshing);
        }
    }

    @Override
    public void showMaps(List<Map> mapList) {
        // Replaces the adapter's items and redraws every row.
        adapter.setMaps(mapList);
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onMapClicked(int mapPosition) {
        // RecyclerView reports NO_POSITION for a row whose position is not currently known, so
        // such taps are ignored.
        if (mapPosition == RecyclerView.NO_POSITION) {
            return;
        }
        Map map = (Map) adapter.getItem(mapPosition);
        // Logs a FLOORPLAN event labelled with the map id, such as "MapId=3", with fixed source
        // labels and zero counters.
        ScreenTracker.getInstance().logEvent(
                "MapId=" + map.getId(),
                "FLOORPLAN",
                "MapList",
                0,
                0,
                0,
                "MapList"
        );
        Intent intent = new Intent(getActivity(), MapActivity.class);
        // Together with overridePendingTransition below, marks this launch as animated.
        intent.putExtra("animate_exit", true);
        intent.putExtra("map", map);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so setRefreshing afterwards finds no layout and does nothing.
        unbinder.unbind();
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    @Override
    protected PresenterFactory<MapListPresenter> createPresenterFactory() {
        Bundle args = getArguments();
        // Returns null when there are no arguments or when opening the database throws
        // IOException.
        if (args != null) {
            final String eventId = args.getString("chirpeevent");
            try {
                return new MapListPresenterFactory(EventDatabaseManager
                        .getInstance(getActivity())
                        .getDatabase(eventId));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPresenterCreated(MapListPresenter presenter) {
        this.presenter = presenter;
    }
}
