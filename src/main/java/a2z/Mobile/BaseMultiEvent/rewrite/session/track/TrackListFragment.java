/*
 * Shows the tracks of one event as a list and opens the session list for a tapped track.
 * newInstance stores the event id in the arguments, onCreate uses it to open that event's database
 * and build a TrackListPresenter, and onViewCreated attaches this fragment to the presenter, which
 * starts the query and answers through setLoading and showTracks. The scroll position is kept in
 * layoutManagerState and reapplied once data arrives. onDestroyView releases the bindings and
 * detaches the presenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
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

public class TrackListFragment extends Fragment implements TrackAdapter.ItemClickListener, TrackListContract.View
{
    @BindView(R.id.generic_list) RecyclerView recyclerView;
    @BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

    TrackListContract.Presenter presenter;
    private TrackAdapter adapter;
    /**
     * Last captured LinearLayoutManager state, set on pause or from the saved bundle and reapplied
     * in showTracks.
     */
    private Parcelable layoutManagerState;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String eventId = getArguments().getString("chirpeevent");
            // The presenter is kept across view recreation, so it is built only once; if opening
            // the database throws, it stays null and the list is never loaded.
            if (presenter == null)
                try {
                    presenter = new TrackListPresenter(EventDatabaseManager.getInstance(getActivity())
                            .getDatabase(eventId));
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("layout_manager_state"))
                layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured here so a state is still at hand if onSaveInstanceState runs after the view
        // bindings are cleared.
        layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // attachView with a null state makes the presenter load tracks right away.
        if (presenter != null)
            presenter.attachView(this, null);
    }

    private void initViews(View view) {
        // Pull-to-refresh stays disabled; the spinner is driven only by setLoading.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new TrackAdapter(this);
        recyclerView.addItemDecoration(new DividerDecoration(view.getContext(), 1, 0.0F));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The remembered state wins; the live layout manager is asked only when nothing was
        // captured and the view still exists.
        if (layoutManagerState != null)
            outState.putParcelable("layout_manager_state", layoutManagerState);
        else if ((recyclerView != null) && (recyclerView.getLayoutManager() != null))
            outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
    }

    public static TrackListFragment newInstance(String eventId) {
        TrackListFragment fragment = new TrackListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Bundle createPresenterArgs() {
        return null;
    }

    @Override
    public void setLoading(boolean loading) {
        // Skipped when there is no view, since swipeRefreshLayout is nulled on unbind.
        if ((getView() != null) && (swipeRefreshLayout != null))
            swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void showTracks(List<Track> tracks) {
        adapter.setTracks(tracks);
        // Restoring after the new items are set lets the saved scroll position apply to a
        // populated list.
        if (layoutManagerState != null)
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
    }

    @Override public void showEmpty() {}

    @Override public void onItemClick(int position)
    {
        // position is the adapter position of the tapped row; the Track itself travels as the
        // "track" extra to SessionListActivity.
        Track track = (Track) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), SessionListActivity.class);
        intent.putExtra("track", track);
        intent.putExtra("animate_exit", true);

        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released first, and detaching cancels the presenter's subscription so no
        // result reaches this fragment afterwards.
        unbinder.unbind();
        if (presenter != null)
            presenter.detachView();
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }
}
