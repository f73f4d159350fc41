/*
 * Factory that holds the database; each createPresenter call builds a new SessionSearchPresenter
 * on it, the same as the public newPresenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

public class SessionSearchPresenterProvider implements PresenterFactory<SessionSearchPresenter> {

    private final BriteDatabase database;

    public SessionSearchPresenterProvider(BriteDatabase database) {
        this.database = database;
    }

    @Override
    public SessionSearchPresenter createPresenter() {
        return newPresenter();
    }

    public SessionSearchPresenter newPresenter() {
        return new SessionSearchPresenter(database);
    }
}
