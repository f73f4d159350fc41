/*
 * Loads the event's maps on each attach and tells the view what to show: a single map is opened
 * directly and the screen closed, otherwise the list is shown. The query observable is built
 * lazily and reused across attaches until destroy. Each load unsubscribes the previous
 * subscription first, and detachView cancels it and drops the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

import android.os.Bundle;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;
import com.squareup.sqlbrite.BriteDatabase;
import rx.schedulers.Schedulers;

public class MapListPresenterImpl implements MapListActivityContract.MapListPresenter {

    private final BriteDatabase database;
    /**
     * Starts as an empty subscription so the first unsubscribe in loadMaps has something to call.
     */
    private Subscription subscription = Subscriptions.empty();
    private Observable<List<Map>> mapsObservable;
    private MapListActivityContract.MapListView view;
    public MapListPresenterImpl(BriteDatabase database) {
        this.database = database;
        this.mapsObservable = null;
    }

    /**
     * The cast throws ClassCastException unless view is a MapListView.
     */
    public void attach(BaseView view, Bundle args) {
        attachView((MapListActivityContract.MapListView) view, args);
    }

    @Override
    public void attachView(MapListActivityContract.MapListView view, Bundle args) {
        this.view = view;
        loadMaps(false);
    }

    @Override
    public void detachView() {
        subscription.unsubscribe();
        this.view = null;
    }

    @Override
    public void destroy() {
        subscription.unsubscribe();
        mapsObservable = null;
    }

    private void loadMaps(boolean forceRefresh) {
        // Cancels any load still in flight so only one result reaches the view.
        subscription.unsubscribe();
        prepareMapsObservable();
        subscription = mapsObservable.subscribe(
                MapsLoadedAction.create(this),
                PrintErrorAction.getInstance()
        );
    }

    void onMapsLoaded(List<Map> mapList) {
        // One map opens it and closes this screen; zero maps or two or more show the list.
        if (mapList.size() == 1) {
            view.openMap(mapList.get(0));
            view.closeScreen();
        } else {
            view.showMapList();
        }
    }

    private void prepareMapsObservable() {
        // Built once per presenter; the query runs on the io scheduler, take(1) gives one
        // snapshot, and the result arrives on the main thread.
        if (this.mapsObservable == null) {
            mapsObservable = database.createQuery("map", "SELECT * from map", new String[0])
                    .mapToList(Map.MAPPER)
                    .take(1)
                    .publish()
                    .refCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
