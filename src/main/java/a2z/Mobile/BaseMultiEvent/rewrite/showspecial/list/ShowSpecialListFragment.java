/*
 * Shows the show specials list with search and sorting and opens a detail screen for a tapped row.
 * The presenter, created by the base class through the factory here, pushes result lists, sort
 * changes and the refreshing state back through the view callbacks. The fragment keeps two pieces
 * of state across recreation: the search text and the list's scroll state. The scroll state is
 * applied only to the first result set that arrives afterwards. Typing in the search view forwards
 * each text change to the presenter. Picking a sort option sets the presenter's order and reloads.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.SortOrder;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail.ShowSpecialDetailActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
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

import java.io.IOException;
import java.util.List;

public class ShowSpecialListFragment extends BasePresenterFragment<ShowSpecialPresenter, ShowSpecialContract.View> implements ShowSpecialAdapter.OnItemClickListener, ShowSpecialContract.View {

	/**
	 * Bound in onCreateView and nulled in onDestroyView, so it must not be touched while no view
	 * exists.
	 */
	@BindView(R.id.generic_list)
	RecyclerView recyclerView;
	@BindView(R.id.generic_swipe_refresh)
	SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Bottom padding in pixels reserved for the ad tile when ads are shown.
	 */
	@BindDimen(R.dimen.tile_height)
	int navAdHeight;

	private ShowSpecialAdapter adapter;
	private Unbinder unbinder;
	/**
	 * Pending scroll state: captured in onPause or read from the saved bundle, then consumed by
	 * the next showResults.
	 */
	private Parcelable layoutManagerState;
	private ShowSpecialContract.Presenter presenter;
	private SearchView searchView;
	/**
	 * Last search text, kept so it can be saved and written back into the search view after
	 * recreation.
	 */
	private String query;

	/**
	 * The event code stored here is read back in createPresenterFactory to open that event's
	 * database.
	 */
	public static ShowSpecialListFragment newInstance(String eventCode) {
		ShowSpecialListFragment instance = new ShowSpecialListFragment();
		Bundle args = new Bundle();
		args.putString("chirpeevent", eventCode);
		instance.setArguments(args);
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		unbinder = ButterKnife.bind(this, view);
		setupRecyclerView(view);
		setHasOptionsMenu(true);

		// The saved scroll state is only stored here; it cannot be applied yet because the adapter
		// has no rows until results arrive.
		if (savedInstanceState != null && savedInstanceState.containsKey("layout_manager_state")) {
			layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
		}
		if (savedInstanceState != null)
			query = savedInstanceState.getString("search_query");
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Capturing the position on pause means that when the view is rebuilt without a saved
		// bundle, the next result set can still scroll back to it.
		layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("search_query", query);
		// A pending state from onPause or restore wins over the live one. The live list may not
		// have had its rows and scroll position reapplied yet.
		if (layoutManagerState != null) {
			outState.putParcelable("layout_manager_state", layoutManagerState);
		} else if (recyclerView != null && recyclerView.getLayoutManager() != null) {
			outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
		}
	}

	private void setupRecyclerView(View view) {
		// Pull to refresh is disabled; the layout is used only to show the refreshing spinner
		// driven by the presenter.
		swipeRefreshLayout.setEnabled(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
		adapter = new ShowSpecialAdapter(this);
		recyclerView.addItemDecoration(new DividerDecoration(view.getContext(), 1, 0f));
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		// The presenter can call this after the view is gone, when the bound layout field is null.
		if (getView() != null && swipeRefreshLayout != null)
			swipeRefreshLayout.setRefreshing(refreshing);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		menuInflater.inflate(R.menu.pr_fragment_menu, menu);

		final MenuItem item = menu.findItem(R.id.action_search);
		searchView = (SearchView) MenuItemCompat.getActionView(item);
		searchView.setQueryHint(MessageFormatter.getInstance(getContext()).getMessage(6243));
		if (!TextUtils.isEmpty(query)) {
			// Setting the query is posted so it runs after the text listener below is installed.
			// setQuery then fires onQueryTextChange, which reruns the saved search on the
			// presenter.
			searchView.post(this::applySavedQuery);
		}

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves submit to the search view's default handling; searching
				// already happens on every text change.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String queryText) {
				query = queryText;
				presenter.search(queryText);
				return true;
			}
		});
	}

	void applySavedQuery() {
		searchView.setQuery(query, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_sort:
				showSortMenu();
				break;
		}

		// The sort action is handled, but the result still comes from the superclass rather than
		// reporting the event as consumed.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void showResults(List<ShowSpecials> items, String keyword) {
		adapter.setItems(items);
		// Applied once after the rows are set, then cleared so later result sets do not get
		// it.
		if (layoutManagerState != null) {
			recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
			layoutManagerState = null;
		}
		if (!TextUtils.isEmpty(keyword)) {
			AnalyticsTracker.getInstance(getContext()).trackEvent(AnalyticsEvent2.builder()
					.setAction("Load")
					.setCategory("ShowSpecialsList")
					.setLabel(AnalyticsEvent2.formatLabel("ShowSpecialsList", "Keyword", keyword))
					.build());
		}
	}

	@Override
	public void onSortChanged(SortOrder sortOrder) {
		switch (sortOrder) {
			case COMPANY:
				// The subtitle uses the same localized strings as the sort menu entries, so it
				// names the active order.
				setSubtitle4(getLocalizedString(6180));
				break;
			case SHOW_SPECIAL:
				setSubtitle4(getLocalizedString(6181));
				break;
		}
	}

	@Override
	public void showError() {

	}

	public void showSortMenu() {
		// The popup is anchored to the sort action's view in the activity's toolbar, which must
		// exist when the menu is shown.
		PopupMenu menu = new PopupMenu(getContext(), getActivity().findViewById(R.id.action_sort));
		menu.getMenuInflater().inflate(R.menu.ss_sort_items, menu.getMenu());
		menu.getMenu().findItem(R.id.ss_title).setTitle(getLocalizedString(6181));
		menu.getMenu().findItem(R.id.ss_company).setTitle(getLocalizedString(6180));

		menu.setOnMenuItemClickListener(this::onSortMenuItemClick);

		menu.show();
	}

	boolean onSortMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
			// Only the title entry selects SHOW_SPECIAL; any other item falls through to COMPANY.
			case R.id.ss_title:
				presenter.setSortOrder(SortOrder.SHOW_SPECIAL);
				break;
			default:
				presenter.setSortOrder(SortOrder.COMPANY);
				break;
		}
		// Tracking runs after the order is set, so the logged label carries the new sort name.
		trackScreenView();
		presenter.loadData(false);
		return true;
	}

	private void setSubtitle4(String title) {
		// Only drawer activities expose the toolbar, and the fragment may be detached, so each of
		// these is checked before setting the subtitle.
		if (getActivity() != null && getActivity() instanceof AbsDrawerActivity && ((AbsDrawerActivity) getActivity()).getToolbar() != null) {
			((AbsDrawerActivity) getActivity()).getToolbar().setSubtitle(title);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the bound views so they are not held past the view's lifetime;
		// afterwards any use of recyclerView or swipeRefreshLayout fails.
		unbinder.unbind();
		A2zApplication.getRefWatcher(getActivity()).watch(this);
	}

	@Override
	public void onItemClick(int position) {
		// A tap can arrive while the row is leaving the adapter, when it has no position to look
		// up.
		if (position == RecyclerView.NO_POSITION) {
			return;
		}
		ShowSpecials showSpecials = (ShowSpecials) adapter.getItem(position);
		Intent detailIntent = new Intent(getActivity(), ShowSpecialDetailActivity.class);
		detailIntent.putExtra("animate_exit", true);
		detailIntent.putExtra("showspecial", showSpecials);
		getActivity().startActivity(detailIntent);
		// The custom transition must follow startActivity to apply to that launch.
		getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	@Override
	public Bundle createPresenterArgs() {
		return new Bundle();
	}

	@Override
	protected PresenterFactory<ShowSpecialPresenter> createPresenterFactory() {
		// A factory can only be built when the event code argument is present and the event's
		// database opens; otherwise this returns null.
		if (getArguments() != null) {
			String eventCode = getArguments().getString("chirpeevent");
			try {
				return new ShowSpecialPresenterFactory(EventDatabaseManager.getInstance(getActivity()).getDatabase(eventCode));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void clearBottomPadding() {
		swipeRefreshLayout.setPadding(0, 0, 0, 0);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// When ads are shown, padding of the tile height keeps the last rows from sitting under
		// the ad.
		if(shouldShowAds()) {
			swipeRefreshLayout.setPadding(0, 0, 0, navAdHeight);
		}
	}

	@Override
	protected void onPresenterCreated(ShowSpecialPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	protected void trackScreenView() {
		// Before the presenter is attached there is no order to read, so the label falls back to
		// "Company".
		String sortName = presenter != null ? presenter.getSortOrder().toString() : "Company";
		AnalyticsTracker.getInstance(getContext())
				.trackEvent(AnalyticsEvent2.builder()
						.setAction("Load")
						.setCategory("ShowSpecialsList")
						.setLabel(String.format("ShowSpecialList-%s", sortName))
						.setReferrer(getArguments().containsKey("referrer") ? getArguments().getString("referrer") : "")
						.build());
	}
}
