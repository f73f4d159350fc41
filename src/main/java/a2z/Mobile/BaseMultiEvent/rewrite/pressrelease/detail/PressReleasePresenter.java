/*
 * Loads a press release and its booth for the detail screen and writes the booth's favourite flag.
 * attach reads the arguments, queries the database synchronously and hands the results to the
 * view. setFavorite runs an update on the io scheduler, reloads the booth when a row changed and,
 * on the main thread, passes it through BoothFavoriteHandler to showFavoriteState, which updates
 * any attached view and persists the favourite with both preference stores.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.FavoriteBoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.subscriptions.Subscriptions;
import rx.schedulers.Schedulers;

public class PressReleasePresenter implements PressReleaseContract.Presenter {

    private final BriteDatabase database;
    /**
     * eventPrefs and userPrefs are used only when persisting a favourite.
     */
    private final SharedPreferences eventPrefs;
    private final SharedPreferences userPrefs;
    private PressReleaseContract.View view;
    private Subscription subscription = Subscriptions.empty();

    public PressReleasePresenter(BriteDatabase database, SharedPreferences eventPrefs, SharedPreferences userPrefs) {
        this.database = database;
        this.eventPrefs = eventPrefs;
        this.userPrefs = userPrefs;
    }

    @Override
    public void attach(PressReleaseContract.View mView, Bundle args) {
        // The view is set before loading because showPressRelease is called on it right away; with
        // neither key in args it is set but nothing is shown.
        view = mView;
        // A parcelled press release skips the PressRelease query; only its booth is read.
        if (args.containsKey("pressrelease")) {
            PressRelease pr = args.getParcelable("pressrelease");
            Booth b = loadBooth(pr.getBoothId());
            view.showPressRelease(pr, b);
        } else if (args.containsKey("prid")) {
            PressRelease pr = loadPressRelease(args.getInt("prid"));
            Booth b = loadBooth(pr.getBoothId());
            view.showPressRelease(pr, b);
        }
    }

    @Override
    public void detach() {
        // Pending setFavorite chains keep running after this; showFavoriteState then skips the
        // view calls but still persists.
        view = null;
    }

    @Override
    public void stop() {
    }

    private PressRelease loadPressRelease(int prid) {
        // createQuery emits again on every change to the table; take(1) keeps only the current
        // row, and toBlocking().first() makes the caller, the main thread when reached from
        // onCreate, wait for the io thread to produce it.
        PressRelease pr = database.createQuery("PressRelease", "SELECT * FROM PressRelease WHERE PRID = ?", String.valueOf(prid))
                .mapToOne(PressRelease.MAPPER)
                .take(1)
                .subscribeOn(Schedulers.io())
                .toBlocking().first();
        return pr;
    }

    private Booth loadBooth(int boothId) {
        Booth b = database.createQuery("Booth", "SELECT * FROM Booth WHERE BoothID = ? LIMIT 1", String.valueOf(boothId))
                .mapToOne(Booth.MAPPER)
                .take(1)
                .subscribeOn(Schedulers.io())
                .toBlocking().first();
        return b;
    }

    @Override
    public void setFavorite(final Booth booth, boolean favorite) {
        final ContentValues cv = new ContentValues();
        // Writes the flag into IsFavoriteonDevice for the row whose BoothID matches the booth's id.
        cv.put("IsFavoriteonDevice", favorite);
        final String where = String.format("%s = ?", "BoothID");
        final String whereArgs = String.valueOf(booth.getBoothId());
        // Picks the message id that showMessage receives: one for adding, one for removing.
        final int message = (favorite) ? 6479 : 6481;

        // The update result goes through FavoriteResultMapper, then BoothLookupMapper reloads booth
        // and BoothFavoriteHandler shows it. Errors are only printed.
        Observable.defer(new Func0<Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call() {
                        // Inside defer the update runs when the chain is subscribed, on the io
                        // scheduler, not when setFavorite is called; it emits the number of
                        // changed rows.
                        return Observable.just(database.update("Booth", cv, where, whereArgs));
                    }
                })
                .filter(FavoriteResultMapper.getInstance())
                .map(BoothLookupMapper.create(this, booth))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BoothFavoriteHandler.create(this, message), PressReleaseErrorLogger.getInstance());
    }

    /**
     * In setFavorite's chain the count has already passed the filter and is not otherwise used;
     * the booth is re-read by id so the emitted copy carries the flag just written.
     */
    Booth reloadBooth(Booth booth, Integer result) {
        return loadBooth(booth.getBoothId());
    }

    /**
     * Updates the view only while one is attached, because view is null after detach. Persisting
     * happens afterwards, attached or not.
     */
    void showFavoriteState(int message, Booth booth) {
        if (view != null) {
            view.showBooth(booth);
            view.showMessage(message);
        }
        FavoriteBoothRepository.getInstance().persistFavorite(database, eventPrefs, userPrefs, booth);
    }


}
