/*
 * Lists exhibitors through a presenter, which calls back showBooths, appendBooths and updateBooth.
 * Scrolling to the last row asks for the next page at an offset equal to the rows already shown.
 * This happens only while the list is paged (unfiltered, with no query) and no load is running.
 * The flags filtered, paged and loading are shared between the presenter's callbacks and the
 * scroll listener. A star tap goes to the presenter, and a row tap opens the profile for a result
 * whose booth replaces the row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.Event2591.R;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The exhibitor list: every booth page by page, with a keyword search, or only the booths that
 * the arguments' category or keyword select. The star sets the favourite; a tap opens the profile.
 */
public class ExhibitorListFragment extends BasePresenterFragment<ExhibitorListPresenterImpl, ExhibitorListKeys.ExhibitorListView>
        implements ExhibitorListKeys.ExhibitorListView, ExhibitorAdapter.Listener {

    /**
     * If any of these keys is present, the list is filtered and the search menu is not offered.
     */
    private static final String[] FILTER_KEYS = {"exhibitor_category", "subprodcatid", "prodcatid", "keyword"};

    private ExhibitorListPresenterImpl presenter;
    private ExhibitorAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set once by showFilteredMode and never cleared here; while it is true, paged stays false.
     */
    private boolean filtered;
    private boolean paged;
    /**
     * Mirrors the presenter's loading state and stops repeated page requests while one is in
     * flight.
     */
    private boolean loading;

    public static ExhibitorListFragment newInstance(String eventId, Bundle filter) {
        ExhibitorListFragment fragment = new ExhibitorListFragment();
        // The copy keeps the caller's filter bundle free of the event id.
        Bundle args = new Bundle(filter);
        // This key is not in FILTER_KEYS, so filterOf(getArguments()) drops it again.
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    /** Only the keys that select booths, so that other extras (navigation, fromURL) leave the full list. */
    static Bundle filterOf(Bundle extras) {
        Bundle filter = new Bundle();
        if (extras != null) {
            filter.putAll(extras);
            // The loop runs over a copy of the keys, so removing entries does not disturb it. For
            // example, {keyword, navigation} becomes {keyword}, and null extras give an empty
            // bundle.
            for (String key : new ArrayList<>(filter.keySet())) {
                if (!Arrays.asList(FILTER_KEYS).contains(key)) filter.remove(key);
            }
        }
        return filter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.generic_swipe_refresh);
        recyclerView = (RecyclerView) root.findViewById(R.id.generic_list);
        // The layout serves only as a loading indicator driven by setLoading, not as
        // pull-to-refresh.
        swipeRefreshLayout.setEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(root.getContext(), 1, 0f));
        adapter = new ExhibitorAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The next page starts after the booths already listed.
                if (paged && !loading && presenter != null
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // For example, with 20 rows and row 19 visible, 19 >= 19, so the page at
                    // offset 20 is requested.
                    presenter.loadPage(adapter.getItemCount());
                }
            }
        });
        // The search menu appears only for the unfiltered list.
        setHasOptionsMenu(filterOf(getArguments()).isEmpty());
        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Every text change, including clearing it, starts a new presenter search.
        SearchMenu.inflate(menu, inflater, getLocalizedString(6243), query -> presenter.search(query));
    }

    @Override
    protected PresenterFactory<ExhibitorListPresenterImpl> createPresenterFactory() {
        String eventId = getArguments().getString("chirpeevent");
        try {
            BriteDatabase database = EventDatabaseManager.getInstance(getContext()).getDatabase(eventId);
            SharedPreferences preferences = PreferenceStore.getInstance(getContext()).getPreferences(eventId);
            // The database and preferences are opened once, and every presenter made by this
            // factory shares them; the same preferences fill both of the last two arguments.
            return () -> new ExhibitorListPresenterImpl(database, preferences, preferences);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPresenterCreated(ExhibitorListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public Bundle createPresenterArgs() {
        // The presenter gets only the filter keys, without the event id.
        return filterOf(getArguments());
    }

    @Override
    public void showFilteredMode() {
        filtered = true;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        // There is no view before onCreateView or after it is destroyed, so the indicator is only
        // touched while it exists.
        if (getView() != null) {
            swipeRefreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public void showBooths(List<Pair<Booth, Boolean>> booths, String query, int queryType) {
        // A copy: the full list's first page may be the repository's own cache.
        adapter.setItems(new ArrayList<>(booths));
        // For example, an empty query on the unfiltered list makes it paged, while "abc" does not,
        // so full-list pages are never appended to search results.
        paged = !filtered && TextUtils.isEmpty(query);
    }

    @Override
    public void appendBooths(List<Pair<Booth, Boolean>> booths) {
        // Rows are appended to the adapter's own list, which the copy in showBooths keeps apart
        // from the presenter's. For example, with 20 rows and 20 appended, the insertion is
        // reported at 20 with count 20.
        int start = adapter.getItemCount();
        adapter.getItems().addAll(booths);
        adapter.notifyItemRangeInserted(start, booths.size());
    }

    @Override
    public void showError() {
        // Existing rows stay; only the indicator is cleared.
        setLoading(false);
    }

    @Override
    public void updateBooth(int position, Pair<Booth, Boolean> booth) {
        // Positions outside the current list are dropped, for example when a shorter search result
        // replaced the list after the request.
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.updateItem(position, booth);
        }
    }

    void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onExhibitorClick(int position) {
        // A tap that reaches a row with no adapter position opens nothing.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(getActivity(), ExhibitorProfileActivity.class);
        intent.putExtra("animate_exit", true);
        intent.putExtra("booth", adapter.getItem(position).first);
        // The position comes back in the result and picks the row to replace.
        intent.putExtra("position", position);
        startActivityForResult(intent, 22);
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onFavoriteChanged(int position, boolean favorite) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The position goes along with the booth so the presenter can report back through
        // updateBooth.
        presenter.setFavorite(position, adapter.getItem(position).first, favorite);
    }

    /** The profile hands back the booth it changed; its row shows the stored flags. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that flags "updated" changes the list.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data.getBooleanExtra("updated", false)) {
            int position = data.getIntExtra("position", -1);
            // The list may have changed while the profile was open, so an out-of-range position is
            // ignored.
            if (position >= 0 && position < adapter.getItemCount()) {
                Booth booth = data.getParcelableExtra("booth");
                // Only the booth is replaced; the row keeps its existing second value. The list is
                // changed without a notify, so the redraw comes from the posted runnable.
                adapter.getItems().set(position, new Pair<>(booth, adapter.getItem(position).second));
                recyclerView.post(FragmentUpdateRunnable.create(this));
            }
        }
    }
}
