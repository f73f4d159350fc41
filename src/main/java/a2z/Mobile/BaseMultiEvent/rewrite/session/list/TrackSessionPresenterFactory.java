/*
 * Keeps the database and builds a new TrackSessionPresenter from it on every call. Each presenter
 * prepares its own dates query in its constructor. create returns the presenter typed as
 * BasePresenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

public class TrackSessionPresenterFactory implements PresenterFactory<TrackSessionPresenter> {

    private final BriteDatabase database;

    public TrackSessionPresenterFactory(final BriteDatabase database) {
        this.database = database;
    }

    @Override
    public TrackSessionPresenter createPresenter() {
        return new TrackSessionPresenter(database);
    }

    public BasePresenter create() {
        return createPresenter();
    }
}
