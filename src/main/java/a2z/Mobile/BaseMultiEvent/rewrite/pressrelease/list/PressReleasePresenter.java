package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.SortOrder;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Keeps one query observable over the PressRelease table for the current sort order. Loads and
 * searches both read from it.
 */
class PressReleasePresenter implements PressReleaseContract.Presenter {

	private final com.squareup.b.b_2             database;
	private       Observable<List<PressRelease>> pressReleases;

	private SortOrder sortOrder;

	private String                             query;
	private rx.h.b_2                           searchSubscription;
	private rx.h.b_2                           loadSubscription;
	private PressReleaseContract.View          view;

	PressReleasePresenter(com.squareup.b.b_2 database) {
		this.database = database;
		// The first order is COMPANY. pressReleases stays null until reloadSorted builds it.
		this.sortOrder = SortOrder.COMPANY;
		this.pressReleases = null;
		this.searchSubscription = SubscriptionUtils.ensureSubscription(searchSubscription);
		this.loadSubscription = SubscriptionUtils.ensureSubscription(loadSubscription);
	}

	@Override public void loadPressReleases(boolean forceReload) {
		// A view must be attached; with a null view this throws.
		view.setRefreshing(true);

		reloadSorted(sortOrder);

		loadSubscription.a();
		loadSubscription.a(pressReleases.a(this::onPressReleasesLoaded, this::onLoadError));
	}

	void onPressReleasesLoaded(List<PressRelease> pressReleases) {
		if (view != null) {
			view.setRefreshing(false);
			view.showPressReleases(pressReleases, null);
			view.onSortOrderChanged(sortOrder);
		}
	}

	void onLoadError(Throwable throwable) {
		throwable.printStackTrace();
		if (view != null) {
			view.showError();
		}
	}

	@Override public void setSortOrder(SortOrder sortOrderEnum) {
		// The query is rebuilt before the field changes, so reloadSorted compares the new order
		// with the old one.
		reloadSorted(sortOrderEnum);
		this.sortOrder = sortOrderEnum;
	}

	@Override public SortOrder getSortOrder() {
		return sortOrder;
	}

	@Override public void search(final String text) {
		// The raw text is kept so attachView can run the search again after reattach.
		query = text;
		// A row matches when its exhibitor name or title contains this text. " Acme " matches
		// "ACME Corp", and an empty query matches every row.
		final String query = text.toLowerCase().trim();

		reloadSorted(sortOrder);

		searchSubscription.a();
		searchSubscription.a(
				this.pressReleases
						.d(100, TimeUnit.MILLISECONDS)
						.e(Observable::a)
						.d(pressRelease -> {
							if (pressRelease.getExhibitorName().toLowerCase().contains(query) || pressRelease.getTitle()
							                                                                  .toLowerCase()
							                                                                  .contains(query)) {
								return true;
							}
							return false;
						})
						.j()
						.a(x -> this.onSearchResults(query, x), this::onSearchError)
		);
	}

	void onSearchResults(String query, List<PressRelease> pressReleases) {
		if (view != null) {
			view.setRefreshing(false);
			view.showPressReleases(pressReleases, query);
			view.onSortOrderChanged(sortOrder);
		}
	}

	void onSearchError(Throwable throwable) {
		throwable.printStackTrace();
		view.showError();
	}

	@Override public void attachView(PressReleaseContract.View view, Bundle savedState) {
		this.view = view;
		// On reattach, a null or empty query loads the full list. Any other query runs the last
		// search again.
		if (TextUtils.isEmpty(query)) {
			loadPressReleases(false);
		} else {
			search(query);
		}
	}

	@Override public void detachView() {
		// The view is cleared first, so late results are dropped by the null checks in the
		// callbacks.
		this.view = null;
		this.searchSubscription.a();
		this.loadSubscription.a();
	}

	@Override public void destroy() {
		this.loadSubscription.unsubscribe();
		this.searchSubscription.unsubscribe();
		// With the observable cleared, the next reloadSorted builds it again.
		this.pressReleases = null;
	}

	// Rebuilds the query only when none exists yet or the requested order differs from the current one.
	private void reloadSorted(SortOrder sortOrder) {

		if (pressReleases == null || !this.sortOrder.equals(sortOrder)) {
			switch (sortOrder) {
				case COMPANY:
					// Each order runs its own ORDER BY query, and rows are mapped through
					// PressRelease.mapper.
					pressReleases = database.a("PressRelease",
					                           "SELECT * FROM PressRelease ORDER BY ExhibitorName", new String[0])
					                        .b(PressRelease.mapper)
					                        .b(1)
					                        .g()
					                        .l()
					                        .a(rx.a.b.a_2.a())
					                        .b(Schedulers.io());
					break;
				case PRESS_RELEASE:
					pressReleases = database.a("PressRelease",
					                           "SELECT * FROM PressRelease ORDER BY PRTitle", new String[0])
					                        .b(PressRelease.mapper)
					                        .b(1)
					                        .g()
					                        .l()
					                        .a(rx.a.b.a_2.a())
					                        .b(Schedulers.io());
					break;
				case DATE:
					pressReleases = database.a("PressRelease",
					                           "SELECT * FROM PressRelease ORDER BY PRDate", new String[0])
					                        .b(PressRelease.mapper)
					                        .b(1)
					                        .g()
					                        .l()
					                        .a(rx.a.b.a_2.a())
					                        .b(Schedulers.io());
					break;
			}
		}

	}
}
