/*
 * Loads every speaker once from the SessionSpeaker table and hands them to an attached view,
 * either in full or filtered by a search term. The constructor builds one shared query stream, and
 * attachView chooses between fetchSpeakers and filterSpeakers. Both subscribe to that stream on
 * the io scheduler and deliver results on the main thread to the view. Every subscription goes
 * into one composite, so detachView drops pending work but leaves the presenter reusable, while
 * destroy ends it for good.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SpeakerListPresenter implements SpeakerListContract.Presenter {

    private SpeakerListContract.View view;
    private final BriteDatabase database;
    /**
     * A shared, single-shot stream: the query emits once, each row is built into a SessionSpeaker,
     * and the rows are collected into one list.
     */
    private Observable<List<SessionSpeaker>> speakers;
    private CompositeSubscription subscriptions;

    SpeakerListPresenter(BriteDatabase database) {
        this.database = database;
        subscriptions = SubscriptionUtils.ensureSubscription(subscriptions);
        loadSpeakers();
    }

    @Override
    public void attachView(SpeakerListContract.View view, Bundle arguments) {
        this.view = view;
        // arguments must be non-null, and a present search_term takes precedence over the full
        // load.
        if (arguments.containsKey("search_term")) {
            filterSpeakers(arguments.getString("search_term"));
        } else {
            fetchSpeakers(false);
        }
    }

    @Override
    public void detachView() {
        view = null;
        // clear unsubscribes pending work but keeps the composite open, so a later attachView can
        // add new subscriptions.
        subscriptions.clear();
    }

    @Override
    public void destroy() {
        // After unsubscribe the composite stays closed and any later add is unsubscribed at once,
        // so the presenter cannot be reattached after destroy.
        subscriptions.unsubscribe();
    }

    private void loadSpeakers() {
        // The first take(1) cuts the live SQLBrite query after its first result so that toList can
        // complete. publish().refCount() lets overlapping subscribers share one database read, and
        // once all of them have unsubscribed the next subscriber runs the query again.
        speakers = database.createQuery("SessionSpeaker",
                "SELECT DISTINCT SpeakerID, Prefix, FirstName, MiddleName, LastName, Suffix, Title, Company, Profile, ImageName, DetailHTML FROM SessionSpeaker ORDER BY LastName, FirstName",
                new String[0])
                .mapToList(SessionSpeaker.MAPPER)
                .take(1)
                .flatMap(ListToObservable.getInstance())
                .map(SpeakerMapper.getInstance())
                .toList()
                .take(1)
                .publish()
                .refCount();
    }

    public void fetchSpeakers(boolean manualRefresh) {
        // The view must already be attached, because this line and both callbacks dereference it.
        view.showLoading(true);
        subscriptions.add(
                this.speakers
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(list -> this.onSpeakersLoaded(list),
                                error -> this.onLoadError(error)));
    }

    void onSpeakersLoaded(List<SessionSpeaker> speakers) {
        view.showLoading(false);
        view.showSpeakers(speakers);
    }

    void onLoadError(Throwable error) {
        error.printStackTrace();
        view.showError();
    }

    @Override
    public void filterSpeakers(String search) {
        subscriptions.clear(); // drop the previous search
        // A speaker is kept when the search text occurs in the lowercased first or last name, or
        // in a non-empty title or company. For example, the search "ann" matches the last name
        // "Hannah" through "hannah".
        this.subscriptions.add(
                this.speakers
                        .debounce(100, TimeUnit.MILLISECONDS)
                        .flatMap(ListFlattener.getInstance())
                        .filter(speaker -> speaker.getFirstName().toLowerCase().contains(search)
                                || speaker.getLastName().toLowerCase().contains(search)
                                || !TextUtils.isEmpty(speaker.getTitle()) && speaker.getTitle().toLowerCase().contains(search)
                                || !TextUtils.isEmpty(speaker.getCompany()) && speaker.getCompany().toLowerCase().contains(search))
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(list -> this.showSpeakers(list), error -> this.showError(error))
        );
    }

    /**
     * Delivers filtered results the same way onSpeakersLoaded delivers the full list.
     */
    void showSpeakers(List<SessionSpeaker> speakers) {
        view.showLoading(false);
        view.showSpeakers(speakers);
    }

    void showError(Throwable error) {
        error.printStackTrace();
        view.showError();
    }

}
