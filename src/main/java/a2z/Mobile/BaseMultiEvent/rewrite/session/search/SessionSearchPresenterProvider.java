package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Builds presenters bound to one event database. Each call creates a new presenter with its own
 * subscriptions.
 */
public class SessionSearchPresenterProvider implements PresenterFactory {

    private final BriteDatabase database;

    public SessionSearchPresenterProvider(BriteDatabase database) {
        this.database = database;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public SessionSearchPresenter newPresenter() {
        return new SessionSearchPresenter(database);
    }
}
