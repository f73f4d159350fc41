/*
 * Loads the event's tracks from a SQLBrite database and hands them to an attached view. attachView
 * with no saved state starts loadTracks, which turns the spinner on and subscribes to a one-shot
 * query; the result and the error path both turn the spinner off. detachView clears the view and
 * cancels the running subscription.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class TrackListPresenter implements TrackListContract.Presenter
{
    private final BriteDatabase database;
    /**
     * Starts as an empty subscription so detachView can unsubscribe even if nothing was loaded.
     */
    private Subscription subscription = Subscriptions.empty();
    private TrackListContract.View view;

    public TrackListPresenter(BriteDatabase database) {
        this.database = database;
    }

    public void loadTracks(boolean forceUpdate) {
        view.setLoading(true);
        subscription = queryTracks()
                .subscribe(this::showTracks, this::showError);
    }

    void showTracks(List<Track> tracks) {
        view.setLoading(false);
        view.showTracks(tracks);
    }

    void showError(Throwable throwable) {
        throwable.printStackTrace();
        view.setLoading(false);
        view.showEmpty();
    }


    @Override
    public void attachView(TrackListContract.View view, Bundle viewState) {
        this.view = view;
        if (viewState == null)
            loadTracks(false);
    }

    @Override
    public void detachView() {
        view = null;
        subscription.unsubscribe();
    }

    @Override
    public void onResume() {
    }

    private Observable<List<Track>> queryTracks() {
        // Each group of Tracks rows yields one Track whose SessionCount counts the group's rows,
        // sorted by title. take(1) ends the otherwise live query after its first result so toList
        // can complete and emit; the work runs on the io scheduler and results are delivered on
        // the main thread.
        return database.createQuery("Tracks",
                "SELECT DISTINCT TrackID, -1 AS SessionID, Title, TrackDescription, Count(1) AS SessionCount, 0 AS _id FROM Tracks GROUP BY TrackID, Title, TrackDescription ORDER BY Title",
                new String[0])
                .mapToList(Track.MAPPER)
                .take(1)
                // Flatten the mapped rows so each builder can be built, then collect them into one list again
                .flatMap(trackList -> Observable.from(trackList))
                .map(builder -> builder.build())
                .toList().take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
