/*
 * Loads press releases from the event database and delivers them to an attached view, either as
 * the full list in the current sort order or filtered by a search string. Both paths share the
 * pressReleases observable, which reloadSorted rebuilds as a single ORDER BY query when the sort
 * order changes. attachView must come first, since loading calls the view. detachView cancels
 * pending work but keeps the subscriptions reusable, while destroy ends them for good.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.SortOrder;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import com.squareup.sqlbrite.BriteDatabase;

class PressReleasePresenter implements PressReleaseContract.Presenter {

	private final BriteDatabase             database;
	private       Observable<List<PressRelease>> pressReleases;

	private SortOrder sortOrder;

	/**
	 * Raw text of the last search, untrimmed, so attachView can run it again.
	 */
	private String                             query;
	private CompositeSubscription              searchSubscription;
	private CompositeSubscription              loadSubscription;
	private PressReleaseContract.View          view;

	PressReleasePresenter(BriteDatabase database) {
		this.database = database;
		this.sortOrder = SortOrder.COMPANY;
		this.pressReleases = null;
		this.searchSubscription = SubscriptionUtils.ensureSubscription(searchSubscription);
		this.loadSubscription = SubscriptionUtils.ensureSubscription(loadSubscription);
	}

	@Override public void loadPressReleases(boolean forceReload) {
		view.setRefreshing(true);

		// Called with the current field, the orders always match here, so a query is only built
		// when none exists yet.
		reloadSorted(sortOrder);

		// Clearing first cancels any load still in flight, so an older result can't overwrite this
		// one.
		loadSubscription.clear();
		loadSubscription.add(pressReleases.subscribe(this::onPressReleasesLoaded, this::onLoadError));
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
			view.setRefreshing(false);
			view.showError();
		}
	}

	@Override public void setSortOrder(SortOrder sortOrderEnum) {
		// The query is rebuilt before the field is updated because reloadSorted compares against
		// the old order. Switching from COMPANY to DATE sees a difference and builds the DATE
		// query; assigning first would make the two equal and keep the COMPANY query.
		reloadSorted(sortOrderEnum);
		this.sortOrder = sortOrderEnum;
	}

	@Override public SortOrder getSortOrder() {
		return sortOrder;
	}

	@Override public void search(final String text) {
		query = text;
		// The text is lowercased and trimmed, so " Solar " matches a title containing "solar
		// panels", and an empty string matches every row.
		final String query = text.toLowerCase().trim();

		reloadSorted(sortOrder);

		// Dropping the previous search means only the latest keystroke's results reach the view.
		searchSubscription.clear();
		searchSubscription.add(
				this.pressReleases
						.debounce(100, TimeUnit.MILLISECONDS)
						.flatMap(Observable::from)
						.filter(pressRelease -> {
							if (pressRelease.getExhibitorName().toLowerCase().contains(query) || pressRelease.getTitle()
							                                                                  .toLowerCase()
							                                                                  .contains(query)) {
								return true;
							}
							return false;
						})
						.toList()
						.subscribe(x -> this.onSearchResults(query, x), this::onSearchError)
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
		view.setRefreshing(false);
		view.showError();
	}

	@Override public void attachView(PressReleaseContract.View view, Bundle savedState) {
		this.view = view;
		if (TextUtils.isEmpty(query)) {
			loadPressReleases(false);
		} else {
			search(query);
		}
	}

	@Override public void detachView() {
		this.view = null;
		// clear cancels current work but leaves the composites usable for the next attachView.
		this.searchSubscription.clear();
		this.loadSubscription.clear();
	}

	@Override public void destroy() {
		// After unsubscribe, anything later added to these composites is cancelled at once, so
		// loads or searches after destroy deliver nothing.
		this.loadSubscription.unsubscribe();
		this.searchSubscription.unsubscribe();
		this.pressReleases = null;
	}

	// Each order runs its own ORDER BY query, and rows are mapped through PressRelease.MAPPER.
	private Observable<List<PressRelease>> query(String sql) {
		// take(1) delivers one snapshot of the table and then completes. publish with refCount
		// shares that one query among concurrent subscribers. Subscription happens on an io thread
		// and results are observed on the main thread.
		return database.createQuery("PressRelease", sql, new String[0])
		               .mapToList(PressRelease.MAPPER)
		               .take(1)
		               .publish()
		               .refCount()
		               .observeOn(AndroidSchedulers.mainThread())
		               .subscribeOn(Schedulers.io());
	}

	// Rebuilds the query only when none exists yet or the requested order differs from the current one.
	private void reloadSorted(SortOrder sortOrder) {

		if (pressReleases == null || !this.sortOrder.equals(sortOrder)) {
			switch (sortOrder) {
				case COMPANY:
					pressReleases = query("SELECT * FROM PressRelease ORDER BY ExhibitorName");
					break;
				case PRESS_RELEASE:
					pressReleases = query("SELECT * FROM PressRelease ORDER BY PRTitle");
					break;
				case DATE:
					pressReleases = query("SELECT * FROM PressRelease ORDER BY PRDate");
					break;
			}
		}

	}
}
