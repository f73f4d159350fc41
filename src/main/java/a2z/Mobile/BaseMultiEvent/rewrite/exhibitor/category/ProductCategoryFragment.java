/*
 * Lists an event's product categories and sub-categories, with a search box. It receives the event
 * id through newInstance and opens that event's database when the presenter factory is requested.
 * It sends every search text change to the presenter, which answers through showLoading,
 * showCategories and showError. The search text and scroll position are kept in the saved-state
 * bundle and reapplied once the menu and the first results exist. Tapping a row opens
 * ExhibitorListActivity for that category.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;
import java.util.List;

public class ProductCategoryFragment
        extends BasePresenterFragment<ProductCategoryPresenter, ProductCategoryContract.View> implements ProductCategoryAdapter.OnItemClickListener, ProductCategoryContract.View {
    /**
     * Set in onPresenterCreated; the search listener calls it on every text change.
     */
    ProductCategoryContract.Presenter presenter;
    @BindView(R.id.generic_list)
    RecyclerView recyclerView;
    @BindView(R.id.generic_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Passed to DividerDecoration in setupList.
     */
    @BindDimen(R.dimen.keyline_1)
    float keyline1;
    ProductCategoryAdapter adapter;
    private SearchView searchView;
    /**
     * Text restored from saved state; it is applied to the SearchView once the options menu is
     * built.
     */
    private String searchTerm;
    /**
     * Scroll state held from onPause or a restore until the next showCategories applies and clears
     * it.
     */
    private Parcelable layoutManagerState;
    private Unbinder unbinder;


    /**
     * The event id is stored in the arguments under "chirpeevent" so it survives fragment
     * recreation; createPresenterFactory reads it back.
     */
    public static ProductCategoryFragment newInstance(String eventId) {
        ProductCategoryFragment fragment = new ProductCategoryFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must come before setupList, which uses the bound recyclerView and
        // swipeRefreshLayout.
        unbinder = ButterKnife.bind(this,root);
        setupList(root);
        setHasOptionsMenu(true);
        // Restored values wait in fields: the search term until the menu is built, and the scroll
        // state until results arrive.
        if (savedInstanceState != null && savedInstanceState.containsKey("search_term")) {
            searchTerm = savedInstanceState.getString("search_term");
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("layout_manager_state")) {
            layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
        }
        return root;
    }

    private void setupList(View view) {
        // Pull-to-refresh is off; the layout serves only as the loading indicator driven by
        // showLoading.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new ProductCategoryAdapter(this);
        recyclerView.addItemDecoration(new DividerDecoration(view.getContext(), 1, keyline1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_search_menu, menu);
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setQueryHint(MessageFormatter.getInstance(getContext()).getMessage(6243));
        // The saved term is applied through a post, so it runs after this method returns. By then
        // the text listener below is registered, so the restored text can reach the presenter as a
        // search.
        if (!TextUtils.isEmpty(searchTerm)) {
            searchView.post(SetQueryRunnable.create(this));
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; searches are driven
                // only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each change goes to the presenter, which cancels any earlier search before
                // starting this one.
                presenter.search(query);
                return true;
            }
        });
    }

    void applySearchQuery() {
        // false sets the text without submitting it.
        searchView.setQuery(searchTerm, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, which is why showLoading and
        // onSaveInstanceState check for null.
        unbinder.unbind();
        // Registers the fragment with the application's RefWatcher once its view is gone.
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public void showLoading(boolean flag) {
        // Results can arrive after onDestroyView, when the view and the bound fields no longer
        // exist.
        if (getView() == null || swipeRefreshLayout == null) return;
        swipeRefreshLayout.setRefreshing(flag);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showCategories(List<ExhibitorCategory> categories, String query) {
        adapter.setCategories(categories);
        // Re-applies the saved scroll position once the new rows are set. The state is then
        // cleared, so later result sets are not scrolled back to it.
        if (layoutManagerState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
            layoutManagerState = null;
        }
        // Search analytics are sent only for a non-empty query; a full load passes null.
        if (!TextUtils.isEmpty(query)) {
            AnalyticsTracker.getInstance(this.getContext()).trackEvent(AnalyticsEvent2.builder().setAction("Load").setCategory("ProductCategorySearch").setLabel(AnalyticsEvent2.formatLabel("ProductCategorySearch", "Keyword", query)).build());
            ScreenTracker.getInstance().logEvent(query, "PRODUCTCATEGORYSEARCH", "ExhibitorList", 0, 0, 0, "ExhibitorList");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured here so the scroll position is kept even if the view is destroyed before
        // onSaveInstanceState runs.
        layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State from onPause, or a restored state not yet applied, takes priority. Otherwise the
        // live layout manager is asked, as long as the view still exists.
        if (layoutManagerState != null) {
            outState.putParcelable("layout_manager_state", layoutManagerState);
        } else if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
        }
        if (searchView != null) {
            // The current text is saved even when empty; onCreateOptionsMenu skips an empty term.
            outState.putString("search_term", searchView.getQuery().toString());
        }
    }

    @Override
    public void onItemClick(int adapterPosition) {
        // NO_POSITION means the row's position is unknown, for example while it is being removed,
        // so the tap is ignored.
        if (adapterPosition == RecyclerView.NO_POSITION) return;
        ExhibitorCategory category = adapter.getItem(adapterPosition);
        Intent intent = new Intent(getActivity(), ExhibitorListActivity.class);
        // The whole category object goes into the intent, so ExhibitorCategory must be storable as
        // an intent extra.
        intent.putExtra("exhibitor_category", category);
        intent.putExtra("animate_exit", true);
        getActivity().startActivity(intent);
        // Called right after startActivity so the open animation applies to this transition.
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    @Override
    protected PresenterFactory<ProductCategoryPresenter> createPresenterFactory() {
        // Returns null if the fragment has no arguments or opening the event database throws
        // IOException.
        if(getArguments() != null){
            String eventId = getArguments().getString("chirpeevent");
            try {
                return new CategoryPresenterLoader(EventDatabaseManager.getInstance(getActivity()).getDatabase(eventId));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPresenterCreated(ProductCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void trackScreenView() {
        // The referrer comes from the arguments if present, otherwise it is empty; getArguments
        // must not be null here.
        AnalyticsTracker.getInstance(this.getContext()).trackEvent(AnalyticsEvent2.builder().setAction("Load").setCategory("ProductCategoryList").setLabel("ProductCategoryList").setReferrer(getArguments().containsKey("referrer")?getArguments().getString("referrer"):"").build());
        ScreenTracker.getInstance().logEvent("", "PRODUCTCATEGORYLIST", "PRODUCTCATEGORYLIST", 0, 0, 0, "EXHIBITOR_LIST");
    }

}
