/*
 * Loads every saved note for one event and passes it to a NotesContract.View in three lists:
 * sessions, then booths, then personal notes. Each source is flattened, mapped to NoteItem and
 * collected into one list. concat subscribes to the sources one after another, so the lists arrive
 * in that fixed order on the main thread. The view must be attached before loadNotes runs, and
 * detachView cancels any load in progress.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PersonalNote;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PersonalNoteStore;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class NotesListPresenter implements NotesContract.Presenter {

    private final com.squareup.sqlbrite.BriteDatabase database;
    private final SharedPreferences preferences;

    private CompositeSubscription subscriptions;
    private NotesContract.View view;

    NotesListPresenter(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences preferences) {
        this.database = database;
        this.preferences = preferences;
        this.subscriptions = SubscriptionUtils.ensureSubscription(subscriptions);
    }

    /**
     * Load notes from database and preferences.
     *
     * This uses a RxJava pipeline.  Sections are combined into the correct list of NoteItems.
     *
     * 1) Query the Session table for saved notes
     * 2) Query the Booth table for saved notes
     * 3) Read the personal notes from the preferences
     * 4) Map each Booth to a NoteItem
     * 5) Map each PersonalNote to a NoteItem
     * 6) Map each Session to a NoteItem
     * 7) Combine the three NoteItem lists
     */
    @Override
    public void loadNotes(boolean forceUpdate) {
        // view is used without a check, so loadNotes works only between attachView and detachView.
        view.setRefreshing(true);

        // Only sessions whose SavedNote is non-null and non-empty. take(1) is required because the
        // query observable emits again on every table change and never completes. Without it,
        // toList would never emit and concat would never move on to booths.
        Observable<List<NoteItem>> sessionObs = database.createQuery(
                "Session",
                "SELECT * FROM Session WHERE SavedNote NOT NULL AND SavedNote <> ''",
                new String[0])
                .mapToList(Session.MAPPER)
                .take(1)
                .flatMap(SessionListToObservable.getInstance())
                .map(SessionToNoteItem.getInstance())
                .toList();

        // Booths are sorted by exhibitor name ignoring case, and that order carries through to the
        // list and the shared text.
        Observable<List<NoteItem>> boothObs = database.createQuery(
                "Booth",
                "SELECT * FROM Booth WHERE SavedNote NOT NULL AND SavedNote <> '' ORDER BY ExhibitorName COLLATE NOCASE",
                new String[0])
                .mapToList(Booth.MAPPER)
                .take(1)
                .flatMap(ItemsToObservable.getInstance())
                .map(BoothMapper.getInstance())
                .toList();

        Observable<List<NoteItem>> noteObs = PersonalNoteStore.getInstance().observeNotes(preferences)
                .flatMap(ListToObservable.getInstance())
                .map(NoteMapper.getInstance())
                .toList();

        // Queries run on the IO scheduler and results arrive on the Android main thread, so every
        // view callback runs there.
        subscriptions.add(Observable
                .concat(sessionObs, boothObs, noteObs)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(ReloadAction.create(this))
                .subscribe(
                        ListAction.create(this),
                        ErrorAction.create(this),
                        () -> onLoadComplete()
                )
        );
    }

    void notifyEmpty() {
        view.clearNotes();
    }

    void notifyLoaded(List<NoteItem> sessionList) {
        view.showNotes(sessionList);
    }

    void onLoadError(Throwable e) {
        view.setRefreshing(false);
        view.onEmpty();
        e.printStackTrace();
    }

    /**
     * Runs once, after all three lists have arrived. Headers are installed only now, when every
     * showNotes call has recorded its position.
     */
    void onLoadComplete() {
        view.showSectionHeaders();
        view.setRefreshing(false);
    }

    /**
     * Each of these factories fills exactly one of NoteItem's three slots, which the adapter tests
     * to pick the row texts.
     */
    static NoteItem sessionNoteItem(Session session){return NoteItem.create(session, null, null); }

    static NoteItem boothNoteItem(Booth booth){return NoteItem.create(null, booth, null); }

    static NoteItem personalNoteItem(PersonalNote note){return NoteItem.create(null, null, note); }

    @Override
    public void attachView(NotesContract.View view, Bundle bundle) {
        this.view = view;
        // An empty bundle skips the first load here and leaves it to a later loadNotes call, such
        // as the fragment's onResume.
        if (bundle.keySet().size() > 0) {
            loadNotes(false);
        }
    }

    @Override
    public void detachView() {
        view = null;
        // clear stops running loads but keeps the composite usable for the next attach. The
        // unsubscribe in destroy makes it unsubscribe anything added later at once.
        subscriptions.clear();
    }

    @Override
    public void destroy() {
        subscriptions.unsubscribe();
    }
}
