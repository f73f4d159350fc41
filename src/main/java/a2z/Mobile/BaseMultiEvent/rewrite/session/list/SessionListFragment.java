/*
 * Shows one page of sessions in a RecyclerView. The page holds either the sessions for one date
 * sort id or, when a track is passed, a track's sessions under sticky date headers. A
 * SessionListPresenter, built from the event database and preferences, loads the data and calls
 * back through SessionListContract.View. Tapping a row opens the detail screen for a result, and
 * toggling a star goes to the presenter and to analytics. A result from the detail screen replaces
 * the changed row in place. The scroll position survives pause, recreation and reloads because the
 * layout manager state is saved and reapplied after each showSessions.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.search.SessionSearchActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.Event2591.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.io.IOException;
import java.util.List;

public class SessionListFragment extends BasePresenterFragment<SessionListPresenter, SessionListContract.View> implements SessionAdapter.ItemActionListener, SessionListContract.View {

    /**
     * Filled in pixels by the view binding and used as bottom padding so the list clears the ad
     * area.
     */
    @BindDimen(R.dimen.tile_height)
    int navAdHeight;

    @BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.generic_list) RecyclerView recyclerView;

    private Unbinder unbinder;
    private SessionAdapter adapter;
    /**
     * Bundle.getInt returns 0 when the key is missing, so fragments made with a track read 0 here.
     */
    private int dateSortId;
    /**
     * Set by clearList. It takes effect the next time onCreateOptionsMenu runs.
     */
    private boolean searchDisabled;

    private String chirpeEventId;

    private Parcelable layoutManagerState;
    private SearchView searchView;

    private SessionListContract.Presenter presenter;

    @Override
    protected void clearBottomPadding() {
        // Removes the ad padding that onViewCreated may have added.
        swipeRefreshLayout.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shouldShowAds()) {
            swipeRefreshLayout.setPadding(0, 0, 0, navAdHeight);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchDisabled = false;
        if (getArguments() != null) {
            chirpeEventId = getArguments().getString("chirpeevent");
            dateSortId = getArguments().getInt("date_sort_id");
        }
    }

    /**
     * The Integer is unboxed by putInt, so a null dateSortId throws NullPointerException.
     */
    public static SessionListFragment newInstance(String chirpeEventId, Integer dateSortId) {
        SessionListFragment f = new SessionListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", chirpeEventId);
        args.putInt("date_sort_id", dateSortId);

        f.setArguments(args);
        return f;
    }

    /**
     * No date_sort_id is stored here; the track key alone is what switches the list into
     * sticky-header mode.
     */
    public static SessionListFragment newInstance(String chirpeEventId, Track track) {
        SessionListFragment f = new SessionListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", chirpeEventId);
        args.putParcelable("track", track);

        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        setupRecyclerView(view);
        setHasOptionsMenu(true);

        // The saved scroll state is only stored at this point. It is applied in showSessions, once
        // the adapter has items to scroll to.
        if (savedInstanceState != null && savedInstanceState.containsKey(LAYOUT_MANAGER_STATE)) {
            layoutManagerState = savedInstanceState.getParcelable(LAYOUT_MANAGER_STATE);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured on every pause so that the next showSessions, or onSaveInstanceState, brings
        // back this scroll position.
        layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    //region BasePresenterFragment

    @Override
    protected PresenterFactory<SessionListPresenter> createPresenterFactory() {
        if (presenter == null) {
            try {
                // The same preferences object is passed for two constructor parameters.
                // IOException from opening the database leads to a null factory.
                return new SessionListPresenterFactory(EventDatabaseManager.getInstance(getActivity()).getDatabase(chirpeEventId),
                        PreferenceStore.getInstance(getContext()).getPreferences(chirpeEventId),
                        PreferenceStore.getInstance(getContext()).getPreferences(chirpeEventId),
                        dateSortId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPresenterCreated(SessionListPresenter presenter) {
        this.presenter = presenter;
    }

    //endregion

    private void setupRecyclerView(View view) {
        // Pull-to-refresh is turned off, but setLoading still uses the layout's spinner as a
        // loading indicator.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new SessionAdapter(this);
        recyclerView.addItemDecoration(new DividerDecoration(view.getContext(), LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.keyline_2)));
        recyclerView.setAdapter(adapter);

        // Sticky date headers are used only for track lists; date pages already show a single day.
        if (getArguments() != null && (getArguments().containsKey("track") || getArguments().containsKey("trackid"))) {
            final StickyRecyclerHeadersDecoration headerDecoration = new StickyRecyclerHeadersDecoration(adapter);

            recyclerView.addItemDecoration(headerDecoration);
            // notifyDataSetChanged from setSessions fires onChanged, and the decoration's cached
            // headers would otherwise keep the old data.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headerDecoration.invalidateHeaders();
                }
            });

            StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headerDecoration);
            // Taps on a date header do nothing.
            touchListener.setOnHeaderClickListener(SessionItemClickListener.getInstance());

            recyclerView.addOnItemTouchListener(touchListener);
        }
    }

    //region Parcelling

    private static final String LAYOUT_MANAGER_STATE = "layout_manager_state";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (searchView != null && !TextUtils.isEmpty(searchView.getQuery().toString())) {
            outState.putString("search_term", searchView.getQuery().toString());
        }
        // A state captured in onPause or restored from a bundle takes precedence; otherwise the
        // live layout manager state is saved, if views exist.
        if (layoutManagerState != null) {
            outState.putParcelable(LAYOUT_MANAGER_STATE, layoutManagerState);
        } else {
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                outState.putParcelable(LAYOUT_MANAGER_STATE, recyclerView.getLayoutManager().onSaveInstanceState());
            }
        }
    }

    //endregion

    //region SessionAdapter.ItemActionListener

    @Override
    public void onSessionClicked(int position) {
        Session s = adapter.getItem(position);
        Intent i = new Intent(getActivity(), SessionDetailActivity.class);
        i.putExtra("animate_exit", true);
        i.putExtra("session", s);
        i.putExtra("position", position);
        // Request code 22 is the one onActivityResult checks to apply an edited session.
        startActivityForResult(i, 22);
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onSessionStarChanged(int position, boolean isFaved) {
        // Before the presenter exists, a star toggle is neither saved nor tracked, although the
        // checkbox still shows the new state.
        if (presenter != null) {
            Session s = adapter.getItem(position);
            presenter.updateFavorite(position, s, isFaved);

            String action = isFaved ? "AddToItinerary" : "RemoveFromItinerary";
            AnalyticsTracker.getInstance(getContext()).trackEvent(
                    AnalyticsEvent2.builder().setAction(action).setScreen("SessionList").setLabel("SessionList").setValue(String.valueOf(s.getSessionId())).build()
            );

            // The session id goes into both analytics calls, so each toggle can be traced to its
            // session.
            ScreenTracker.getInstance().logEvent("(null)", isFaved ? "ADDTOITINERARY":"REMOVEFROMITINERARY", "SessionList", 0,0,s.getSessionId(),"SessionList");
        }
    }

    //endregion

    //region SessionListContract.View

    @Override
    public void setLoading(boolean isLoading) {
        // Loading callbacks can arrive after onDestroyView, so both the view and the binding are
        // checked.
        if (getView() != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isLoading);
        }
    }

    @Override
    public void showSessions(List<Session> sessions) {
        adapter.setSessions(sessions);
        // Reapplied after each data load, because a restore only works once the items are present.
        if (layoutManagerState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void openSession(int position, Session s) {
        // Replaces the row at that position with the session returned from the detail screen.
        adapter.updateItem(position, s);
    }

    @Override
    public void clearList() {
        // Only the flag is set here; the search item hides when the menu is next created.
        searchDisabled = true;
    }


    @Override
    public Bundle createPresenterArgs() {
        // Only the track keys are copied into the presenter args, and missing arguments give an
        // empty bundle.
        Bundle b = getArguments() == null ? new Bundle() : getArguments();
        Bundle args = new Bundle();
        if (b.containsKey("track")) {
            args.putParcelable("track", (Track) b.getParcelable("track"));
        }
        if (b.containsKey("trackid")) {
            args.putInt("trackid", b.getInt("trackid"));
        }

        return args;
    }

    //endregion

    //region Menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.session_menu, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // The search action is hidden once clearList has run.
        item.setVisible(!searchDisabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_search: {
                Intent intent = new Intent(getActivity(), SessionSearchActivity.class);
                // Results for request code 29 do not match any case in onActivityResult.
                startActivityForResult(intent, 29);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                handled = true;
                break;
            }

            default: {
                handled = super.onOptionsItemSelected(item);
                break;
            }
        }
        return handled;
    }
    //endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are nulled here. The adapter and search view are released next, before
        // the fragment is handed to the ref watcher.
        unbinder.unbind();
        adapter = null;
        searchView = null;
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 22: {
                    // The row is replaced only when the detail screen reports an update and
                    // returns both the position and the session.
                    if (data.getBooleanExtra("updated", false) && data.getExtras().containsKey("position") && data.getExtras().containsKey("session")) {
                        openSession(data.getExtras().getInt("position"), (Session)data.getExtras().getParcelable("session"));
                    }
                    break;
                }
            }
        }
    }
}
