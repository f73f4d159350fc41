/*
 * Fills the track and date screen from the bundle given to attachView. An empty bundle subscribes
 * to the distinct session dates; a "track" parcelable shows that track; a "trackid" is looked up
 * in Tracks, and a miss shows not-found. The constructor builds the dates query once as a shared
 * single read, run on io and delivered on the main thread; subscribeToDates subscribes and hands
 * the list to the view. selectTodayIndex and setSelectedIndex share selectedIndex, where -1 means
 * no date chosen. detachView drops the view and the dates subscription; destroy does nothing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.util.Pair;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;
import com.squareup.sqlbrite.SqlBrite;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

class TrackSessionPresenter implements TrackSessionContract.Presenter {
    private final BriteDatabase database;

    private TrackSessionContract.View view;
    /**
     * Starts empty so unsubscribe calls before the first subscription do nothing.
     */
    private Subscription subscription = Subscriptions.empty();
    private int selectedIndex;
    /**
     * Holds the shared observable, not a subscription. It is built by queryDates in the
     * constructor before any view attaches.
     */
    private Observable<List<Pair<String, Integer>>> datesSubscription;

    TrackSessionPresenter(BriteDatabase database) {
        this.database = database;
        selectedIndex = -1;
        queryDates();
    }

    @Override
    public void attachView(TrackSessionContract.View view, Bundle bundle) {
        this.view = view;
        if (view != null) {
            // The bundle must be non-null, and for "trackid" queryTrack blocks this thread until
            // the lookup ends.
            if (bundle.keySet().size() == 0) {
                subscribeToDates();
            } else if (bundle.containsKey("track")) {
                final Track track = bundle.getParcelable("track");
                this.view.showTrack(track);
                this.view.showHeader();
                this.view.setTitle(track.getTitle());

            } else if (bundle.containsKey("trackid")) {
                final Track track = queryTrack(bundle.getInt("trackid"));
                if (track == null) {
                    this.view.showNotFound();
                } else {
                    this.view.showTrack(track);
                    this.view.showHeader();
                    this.view.setTitle(track.getTitle());
                }
            }
        }

    }

    @Override
    public void detachView() {
        view = null;
        subscription.unsubscribe();
    }

    @Override
    public void destroy() {

    }

    /**
     * Unsubscribing first keeps at most one dates subscription. Through publish().refCount(),
     * subscribers that overlap share one run of the query.
     */
    public void subscribeToDates() {
        subscription.unsubscribe();
        subscription = datesSubscription.subscribe(dates -> onDatesLoaded(dates));
    }

    /**
     * Needs an attached view. The list arrives on the main thread.
     */
    void onDatesLoaded(List dates) {
        view.showDates(dates);
    }

    /**
     * Selects the first date that is not more than a day in the past. An index chosen
     * earlier is kept; if a date cannot be parsed, the first date is used.
     */
    public void selectTodayIndex(List<Pair<String, Integer>> dateList) {
        // Parses labels written as full weekday, day, month name and year in US English. A label
        // in any other form throws ParseException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE', 'd' 'MMMM' 'yyyy", Locale.US);
        try {
            // If every date is a day or more in the past, the loop ends and nothing is selected.
            for (int i = 0; i < dateList.size(); i++) {

                Date currentDate = simpleDateFormat.parse(dateList.get(i).first);
                // Parsing gives midnight at the start of that day in the default time zone. With
                // now 30 hours past that midnight, time is 108,000,000, not below 86,400,000, so
                // the date is skipped; today or a future date passes.
                long time = System.currentTimeMillis() - currentDate.getTime();
                if (time < 24 * 60 * 60 * 1000) {
                    if (selectedIndex == -1) {
                        view.selectDate(i);
                        selectedIndex = i;
                    } else {
                        view.selectDate(selectedIndex);
                    }
                    return;
                }
            }
        } catch (ParseException e) {
            // A single unparseable label ends the whole search, even when later labels would
            // parse.
            if (selectedIndex == -1) {
                view.selectDate(0);
                selectedIndex = 0;
            } else {
                view.selectDate(selectedIndex);
            }


        }
    }

    /**
     * Later selectTodayIndex calls re-select this index instead of searching; -1 restores the
     * search.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    private Track queryTrack(final int trackid) {
        // Collapses all Tracks rows of one TrackID into a single row. Count(1) counts those rows
        // as SessionCount, and SessionID and _id are fixed constants.
        QueryObservable query = database.createQuery("Tracks", "SELECT DISTINCT TrackID, -1 AS SessionID, Title, TrackDescription, Count(1) AS SessionCount, 0 AS _id FROM Tracks WHERE TrackID = ? GROUP BY TrackID", String.valueOf(trackid));

        // Runs blocking and yields null when the query fails
        return query.mapToOneOrDefault(Track.MAPPER, null).map(builder -> builder.build()).onErrorReturn(throwable -> {
            throwable.printStackTrace();
            return null;
        }).subscribeOn(Schedulers.io()).take(1).toBlocking().first();
    }

    private void queryDates() {
        // Yields SessionDate text paired with DateSortID, ordered by DateSortID. DISTINCT covers
        // both columns, so one date text appears once per sort id.
        datesSubscription = database.createQuery("Session", "SELECT DISTINCT SessionDate, DateSortID FROM Session ORDER BY DateSortID").map(cursor -> {
            List<Pair<String, Integer>> list = new ArrayList<Pair<String, Integer>>();
            // The cursor is closed after reading. A null or empty cursor gives an empty list.
            try (Cursor cursor1 = cursor.run()) {
                if (cursor1 != null && cursor1.moveToFirst()) {
                    do {
                        Pair<String, Integer> stringIntegerPair = new Pair<String, Integer>(cursor1.getString(0), cursor1.getInt(1));
                        list.add(stringIntegerPair);
                    } while (cursor1.moveToNext());
                }
            }
            return list;
        }).take(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).publish().refCount();
    }

}
