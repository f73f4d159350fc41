/*
 * Shows the press release list for one event and turns user actions into presenter calls. The
 * fragment builds its presenter through a factory bound to the event's database. The presenter
 * pushes results back through setRefreshing, showPressReleases, onSortOrderChanged and showError.
 * Typing in the search view calls search, picking from the sort popup calls setSortOrder and then
 * loadPressReleases, and tapping a row opens the detail screen. Scroll position is carried across
 * pause and recreation in layoutManagerState, which is applied once, when the next list arrives.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.SortOrder;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail.PressReleaseDetailActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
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

public class PressReleaseListFragment extends BasePresenterFragment<PressReleasePresenter, PressReleaseContract.View> implements PressReleaseAdapter.ItemClickListener, PressReleaseContract.View {

	@BindView(R.id.generic_list) RecyclerView            recyclerView;
	@BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Pixel height reserved at the bottom of the list when ads are shown, read once when the view
	 * is bound.
	 */
	@BindDimen(R.dimen.tile_height) int navAdHeight;

	private SearchView searchView;

	private PressReleaseAdapter         adapter;

	private PressReleaseContract.Presenter   presenter;
	private Unbinder unbinder;

	/**
	 * Pending scroll state. It is set in onPause or from the saved bundle, then applied and
	 * cleared in showPressReleases.
	 */
	private Parcelable         layoutManagerState;

	/**
	 * The event name is stored under "chirpeevent" and read back in createPresenterFactory to
	 * choose the database.
	 */
	public static PressReleaseListFragment newInstance(String eventName) {
		PressReleaseListFragment fragment = new PressReleaseListFragment();
		Bundle args = new Bundle();
		args.putString("chirpeevent", eventName);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
	) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		unbinder = ButterKnife.bind(this, view);

		setupRecyclerView(view);
		setHasOptionsMenu(true);

		// The restored state can't be applied yet because the adapter is still empty, so it waits
		// in layoutManagerState until the first list is shown.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("layout_manager_state")) {
				layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
			}
		}

		return view;
	}

	@Override public void onPause() {
		super.onPause();
		// Captured here because the views are unbound in onDestroyView; after that recyclerView is
		// null and the position could no longer be read.
		layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The state from onPause wins. Reading the live layout manager is the fallback, guarded
		// because the view may already be unbound.
		if (layoutManagerState != null) {
			outState.putParcelable("layout_manager_state", layoutManagerState);
		} else if (recyclerView != null) {
			if (recyclerView.getLayoutManager() != null) {
				outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
			}
		}
	}

	private void setupRecyclerView(View view) {
		// Pull-to-refresh is turned off, so the spinner only appears when the presenter calls
		// setRefreshing.
		swipeRefreshLayout.setEnabled(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
		adapter = new PressReleaseAdapter(this);
		recyclerView.addItemDecoration(new DividerDecoration(view.getContext(), 1, 0.0F));
		recyclerView.setAdapter(adapter);
	}

	@Override public void setRefreshing(boolean refreshing) {
		// Presenter results can arrive after onDestroyView, when the bound views are gone, and the
		// call is dropped then.
		if (getView() != null && swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(refreshing);
		}
	}

	@Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.pr_fragment_menu, menu);
		searchView = (SearchView)MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
		searchView.setQueryHint(MessageFormatter.getInstance(getContext()).getMessage(6243));
		// Every text change starts a new search, and the presenter cancels the previous one.
		// Returning false on submit leaves the SearchView's default submit handling in place.
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override public boolean onQueryTextChange(String newText) {
				presenter.search(newText);
				return true;
			}
		});
	}

	@Override protected void trackScreenView() {
		// Falls back to "Company" before the presenter is set, giving the label
		// "PressReleaseList-Company"; a missing referrer argument is sent as an empty string.
		String sortType = "Company";

		if (presenter != null) {
			sortType = presenter.getSortOrder().toString();
		}

		AnalyticsTracker.getInstance(getContext()).trackEvent(
				AnalyticsEvent2.builder()
						.setAction("Load")
						.setCategory("PressReleaseList")
						.setLabel(String.format("PressReleaseList-%s", sortType))
						.setReferrer(getArguments().containsKey("referrer") ? getArguments().getString("referrer") : "")
						.build()
		);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_sort:
				showSortMenu();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override public void showPressReleases(List<PressRelease> pressReleases, String query) {
		adapter.setPressReleases(pressReleases);
		// Restored after the items are set. The saved state is then cleared, so later list
		// updates keep their own position.
		if (layoutManagerState != null) {
			recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
			layoutManagerState = null;
		}

		// Only filtered results are tracked by keyword; full loads pass a null query and skip this
		// event.
		if (!TextUtils.isEmpty(query)) {
			AnalyticsTracker.getInstance(getContext()).trackEvent(
					AnalyticsEvent2.builder()
							.setAction("Load")
							.setCategory("PressReleaseList")
							.setLabel(AnalyticsEvent2.formatLabel("PressReleaseList", "Keyword", query))
							.setReferrer(getArguments().containsKey("referrer") ? getArguments().getString("referrer") : "")
							.build()
			);
		}

	}

	@Override public void onSortOrderChanged(SortOrder sortOrder) {
		// The subtitle uses the same localized strings as the matching sort popup entries, so the
		// toolbar and the menu read alike.
		switch (sortOrder) {
			case COMPANY:
				setSubtitle3(getLocalizedString(6188));
				break;

			case DATE:
				setSubtitle3(getLocalizedString(6190));
				break;

			case PRESS_RELEASE:
				setSubtitle3(getLocalizedString(6189));
				break;
		}
	}

	@Override public void showError() {

	}

	public void showSortMenu() {
		// The popup is anchored to the sort action's view, looked up in the activity rather than
		// in the fragment's own layout.
		PopupMenu popup = new PopupMenu(getContext(), getActivity().findViewById(R.id.action_sort));
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.pr_sort_items, popup.getMenu());
		popup.getMenu().findItem(R.id.pr_title).setTitle(getLocalizedString(6189));
		popup.getMenu().findItem(R.id.pr_date).setTitle(getLocalizedString(6190));
		popup.getMenu().findItem(R.id.pr_company).setTitle(getLocalizedString(6188));

		popup.setOnMenuItemClickListener(item -> onSortItemSelected(item));
		popup.show();
	}

	/**
	 * Maps the chosen popup entry to a SortOrder; an unknown id leaves the order as it was but
	 * still tracks and reloads. The screen view is tracked after setSortOrder, so its label
	 * carries the new order, and loadPressReleases then shows the full, unfiltered list in that
	 * order.
	 */
	boolean onSortItemSelected(MenuItem item) {
		SortOrder sortOrder;
		switch (item.getItemId()) {
			case R.id.pr_title:
				sortOrder = SortOrder.PRESS_RELEASE;
				presenter.setSortOrder(sortOrder);
				break;
			case R.id.pr_date:
				sortOrder = SortOrder.DATE;
				presenter.setSortOrder(sortOrder);
				break;
			case R.id.pr_company:
				sortOrder = SortOrder.COMPANY;
				presenter.setSortOrder(sortOrder);
				break;
			default:
				break;
		}
		trackScreenView();
		presenter.loadPressReleases(false);
		return true;
	}

	private void setSubtitle3(String subtitle) {
		// The subtitle is only set when the host is an AbsDrawerActivity with a toolbar; otherwise
		// the call does nothing.
		if (getActivity() != null && getActivity() instanceof AbsDrawerActivity && ((AbsDrawerActivity)getActivity())
				.getToolbar() != null) {
			((AbsDrawerActivity)getActivity()).getToolbar().setSubtitle(subtitle);
		}
	}



	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Bottom padding of navAdHeight keeps the last rows clear of the ad area;
		// clearBottomPadding removes it again.
		if (shouldShowAds()) {
			swipeRefreshLayout.setPadding(0, 0, 0, navAdHeight);
		}
	}

	@Override protected void onPresenterCreated(PressReleasePresenter presenter) {
		// Kept for the search listener, the sort popup and the analytics label, which all use it
		// after creation.
		this.presenter = presenter;

	}

	@Override protected void clearBottomPadding() {
		swipeRefreshLayout.setPadding(0, 0, 0, 0);
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// After unbind the bound view fields are null, which is why setRefreshing and
		// onSaveInstanceState check for that.
		unbinder.unbind();

		A2zApplication.getRefWatcher(getActivity()).watch(this);
	}

	@Override public void onItemClick(int position) {
		// A tap during a list change can report NO_POSITION, which has no row to open.
		if (position == RecyclerView.NO_POSITION) {
			return;
		}
		final PressRelease release = (PressRelease)adapter.getItem(position);
		Intent intent = new Intent(getActivity(), PressReleaseDetailActivity.class);

		intent.putExtra("animate_exit", true);
		intent.putExtra("pressrelease", release);

		getActivity().startActivity(intent);
		// The custom open animation replaces the default transition for this start.
		getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	@Override public Bundle createPresenterArgs() {
		return new Bundle();
	}

	@Override protected PresenterFactory<PressReleasePresenter> createPresenterFactory() {
		// Returns null when the fragment has no arguments or when opening the event's database
		// throws IOException; the error is only printed.
		PresenterFactory<PressReleasePresenter> factory = null;
		if (getArguments() != null) {
			String chirpeevent = getArguments().getString("chirpeevent");
			try {
				com.squareup.sqlbrite.BriteDatabase database = EventDatabaseManager.getInstance(getActivity()).getDatabase(chirpeevent);
				factory = new PressReleaseFactory(database);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return factory;
	}
}
