/*
 * Loads all rows of the map table once through SQLBrite and hands the list to the attached view.
 * The presenter is wired to the query through ShowMapsAction and ShowErrorAction. attachView
 * stores the view and calls load. load replaces any earlier subscription with one on a cached
 * query observable, and destroy drops both. While no view is attached, results and errors only
 * reach the log.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class MapListPresenter implements MapListContract.MapListPresenterContract {

    private final BriteDatabase database;
    private MapListContract.MapListView view;
    private Observable<List<Map>> mapsObservable;
    private Subscription subscription = Subscriptions.empty();

    public MapListPresenter(BriteDatabase database) {
        this.database = database;
        this.mapsObservable = null;
    }

    public void load(boolean force) {
        if(view != null){
            view.setRefreshing(true);
        }

        // Dropping the earlier subscription first means at most one query delivery is pending at a
        // time.
        subscription.unsubscribe();
        queryMaps();
        subscription = mapsObservable.subscribe(ShowMapsAction.create(this), ShowErrorAction.create(this));
    }

    void showMaps(List<Map> maps) {
        if(view != null) {
            view.setRefreshing(false);
            view.showMaps(maps);
        }
    }

    void showError(Throwable throwable) {
        throwable.printStackTrace();
        if(view != null) {
            view.hideProgress();
        }
    }


    private void queryMaps() {
        if (mapsObservable == null) {
            // take(1) makes the query emit its current rows once and complete instead of
            // re-emitting on table changes. publish().refCount() shares one run among concurrent
            // subscribers, with the work done on io and the results delivered on the main thread.
            mapsObservable = database.createQuery("map", "SELECT * from map", new String[0])
                    .mapToList(Map.MAPPER)
                    .take(1)
                    .publish()
                    .refCount()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
    }



    @Override
    public void attachView(MapListContract.MapListView view, Bundle extras) {
        this.view = view;
        load(false);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {
        subscription.unsubscribe();
        // With the observable cleared, the next load builds a fresh query.
        mapsObservable = null;
    }
}
