/*
 * Loads show specials from the event's database in a chosen order and filters them by search text
 * for the list view. One cached one-shot query per sort order is reused until the order changes or
 * the presenter is destroyed. Loads and searches run in separate subscription groups, so a new
 * request cancels only an earlier request of its own kind. Attaching a view starts a search when a
 * query was kept, otherwise a plain load. Results reach the view on the main thread and are
 * dropped while no view is attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.SortOrder;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class ShowSpecialPresenter implements ShowSpecialContract.Presenter {

	private ShowSpecialContract.View view;

	private final BriteDatabase database;
	private SortOrder sortOrder;
	/**
	 * Cached query for the current order; rebuilt by updateDataObservable and dropped by destroy.
	 */
	private Observable<List<ShowSpecials>> dataObservable;
	private CompositeSubscription searchSubscription;
	private CompositeSubscription loadSubscription;
	/**
	 * Kept across detach and attach so a view re-attached after a search sees the same filter
	 * again.
	 */
	private String query;

	ShowSpecialPresenter(BriteDatabase db) {
		this.database = db;
		sortOrder = SortOrder.COMPANY;
		dataObservable = null;
		searchSubscription = SubscriptionUtils.ensureSubscription(searchSubscription);
		loadSubscription = SubscriptionUtils.ensureSubscription(loadSubscription);
	}

	@Override
	public void loadData(boolean refresh) {
		// loadData dereferences view without a check, so it must only run while a view is
		// attached.
		view.setRefreshing(true);
		updateDataObservable(sortOrder);
		// Clearing first cancels a load still in flight, so an older result cannot arrive after
		// the new one.
		loadSubscription.clear();
		loadSubscription.add(dataObservable
				.subscribe(this::onDataLoaded, this::onLoadError));
	}

	void onDataLoaded(List<ShowSpecials> results) {
		if (view != null) {
			view.setRefreshing(false);
			view.showResults(results, null);
			view.onSortChanged(sortOrder);
		}
	}

	void onLoadError(Throwable e) {
		e.printStackTrace();
		if (view != null) {
			view.setRefreshing(false);
			view.showError();
		}
	}

	@Override
	public void setSortOrder(SortOrder sortOrder) {
		// The cache is updated before the field changes, because updateDataObservable compares the
		// requested order against the stored one. Example: stored COMPANY, argument SHOW_SPECIAL,
		// so they differ and the title-ordered query is built.
		updateDataObservable(sortOrder);
		this.sortOrder = sortOrder;
	}

	@Override
	public SortOrder getSortOrder() {
		return sortOrder;
	}

	@Override
	public void search(String query) {
		this.query = query;
		// The filter is lowercased and trimmed, so a query " Acme " becomes "acme" and matches an
		// exhibitor "ACME Corp". An empty filter matches every row because contains("") is true.
		String filter = query.toLowerCase().trim();
		updateDataObservable(sortOrder);

		searchSubscription.clear();
		// The one-shot list is split into single items, filtered on exhibitor name or title, and
		// regathered. toList can emit because the source completes after its single list.
		searchSubscription.add(dataObservable
				.debounce(100, TimeUnit.MILLISECONDS)
				.flatMap(Observable::from)
				.filter(press -> press.getExhibitorName()
								.toLowerCase()
								.contains(filter)
								|| press.getTitle().
								toLowerCase().
								contains(filter)
				)
				.toList()
				.subscribe(results -> onSearchResults(filter, results), this::onSearchError));
	}

	void onSearchResults(String keyword, List<ShowSpecials> results) {
		if (view != null) {
			view.setRefreshing(false);
			// The keyword passed on is the normalized filter, not the text as typed.
			view.showResults(results, keyword);
			view.onSortChanged(sortOrder);
		}
	}

	void onSearchError(Throwable e) {
		e.printStackTrace();
		if (view != null) {
			view.setRefreshing(false);
			view.showError();
		}
	}

	@Override
	public void attachView(ShowSpecialContract.View view, Bundle args) {
		this.view = view;
		if (TextUtils.isEmpty(query))
			loadData(false);
		else
			search(query);
	}

	@Override
	public void detachView() {
		// clear() keeps both composites reusable for a later attach. After destroy() unsubscribes
		// them, anything added is unsubscribed at once.
		view = null;
		loadSubscription.clear();
		searchSubscription.clear();
	}

	@Override
	public void destroy() {
		loadSubscription.unsubscribe();
		searchSubscription.unsubscribe();
		dataObservable = null;
	}

	private void updateDataObservable(SortOrder sortOrder) {
		// Rebuilds only when nothing is cached or the requested order differs from the stored one;
		// otherwise the existing observable is reused.
		if (dataObservable == null || !this.sortOrder.equals(sortOrder)) {
			switch (sortOrder) {
				case COMPANY:
					dataObservable = query("SELECT * FROM ShowSpecials ORDER BY ExhibitorName");
					break;
				case SHOW_SPECIAL:
					dataObservable = query("SELECT * FROM ShowSpecials ORDER BY SSTitle");
					break;
			}
		}
	}

	private Observable<List<ShowSpecials>> query(String sql) {
		// take(1) turns the live database query into a single result that completes.
		// publish().refCount() lets simultaneous subscribers share one database read. The read
		// runs on the io scheduler and results are delivered on the main thread.
		return database.createQuery("ShowSpecials", sql, new String[0])
				.mapToList(ShowSpecials.MAPPER)
				.take(1)
				.publish()
				.refCount()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io());
	}
}
