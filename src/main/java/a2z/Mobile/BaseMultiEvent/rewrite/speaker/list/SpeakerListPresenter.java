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

/**
 * Presenter for the speaker list. The constructor builds one query stream, and each attach or
 * search subscribes to that stream again.
 */
public class SpeakerListPresenter implements SpeakerListContract.Presenter {

    private SpeakerListContract.View view;
    private final BriteDatabase database;
    private Observable<List<SessionSpeaker>> speakers;
    private CompositeSubscription subscriptions;

    SpeakerListPresenter(BriteDatabase database) {
        this.database = database;
        // This must exist before any attach, because every fetch and filter adds its subscription
        // here.
        subscriptions = SubscriptionUtils.ensureSubscription(subscriptions);
        loadSpeakers();
    }

    @Override
    public void attach(SpeakerListContract.View view, Bundle arguments) {
        this.view = view;
        // A "search_term" argument shows the filtered list instead of the full one. The arguments
        // bundle must not be null.
        if (arguments.containsKey("search_term")) {
            filterSpeakers(arguments.getString("search_term"));
        } else {
            fetchSpeakers(false);
        }
    }

    @Override
    public void detach() {
        view = null;
        subscriptions.a();
    }

    @Override
    public void destroy() {
        subscriptions.unsubscribe();
    }

    private void loadSpeakers() {
        // Rows are sorted by last name, then first name. DISTINCT collapses identical rows, so a
        // speaker stored more than once in SessionSpeaker appears once.
        speakers = database.a("SessionSpeaker",
                "SELECT DISTINCT SpeakerID, Prefix, FirstName, MiddleName, LastName, Suffix, Title, Company, Profile, ImageName, DetailHTML FROM SessionSpeaker ORDER BY LastName, FirstName",
                new String[0])
                .b(SessionSpeaker.mapper)
                .b(1)
                .e(ListToObservable.getInstance())
                .f(SpeakerMapper.getInstance())
                .j()
                .b(1)
                .g()
                .l();
    }

    public void fetchSpeakers(boolean manualRefresh) {
        view.showLoading(true);
        subscriptions.a(
                this.speakers
                        .a(AndroidSchedulers.a())
                        .b(Schedulers.io())
                        .a(list -> this.onSpeakersLoaded(list),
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
        subscriptions.a(); // drop the previous search
        // Speaker fields are lower-cased but the search term is not, so only a lower-case term
        // matches reliably. First and last name must be non-null. An empty title or company is
        // skipped rather than matched.
        this.subscriptions.a(
                this.speakers
                        .d(100, TimeUnit.MILLISECONDS)
                        .e(ListFlattener.getInstance())
                        .d(speaker -> speaker.firstName().toLowerCase().contains(search)
                                || speaker.lastName().toLowerCase().contains(search)
                                || !TextUtils.isEmpty(speaker.title()) && speaker.title().toLowerCase().contains(search)
                                || !TextUtils.isEmpty(speaker.company()) && speaker.company().toLowerCase().contains(search))
                        .j()
                        .a(AndroidSchedulers.a())
                        .b(Schedulers.io())
                        .a(list -> this.showSpeakers(list), error -> this.showError(error))
        );
    }

    void showSpeakers(List<SessionSpeaker> speakers) {
        view.showLoading(false);
        view.showSpeakers(speakers);
    }

    void showError(Throwable error) {
        error.printStackTrace();
        view.showError();
    }

}
