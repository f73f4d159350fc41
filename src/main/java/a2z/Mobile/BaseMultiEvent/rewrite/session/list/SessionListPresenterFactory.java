/*
 * Keeps the database, both preference stores and the date sort id, and builds a
 * SessionListPresenter from them on every call. create delegates to createPresenter and returns
 * the result typed as BasePresenter. Every call makes a fresh presenter, so subscriptions and the
 * attached view are never shared between presenters.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

public class SessionListPresenterFactory implements PresenterFactory<SessionListPresenter> {

    private final BriteDatabase database;
    private final int dateSortId;
    private final SharedPreferences preferences;
    private final SharedPreferences favoritePreferences;

    public SessionListPresenterFactory(final BriteDatabase database, final SharedPreferences preferences, final SharedPreferences favoritePreferences, int dateSortId) {
        this.database = database;
        this.preferences = preferences;
        this.favoritePreferences = favoritePreferences;
        this.dateSortId = dateSortId;
    }

    @Override
    public SessionListPresenter createPresenter() {
        return new SessionListPresenter(database, dateSortId, preferences, favoritePreferences);
    }

    public BasePresenter create() {
        return createPresenter();
    }
}
