/*
 * Holds the event database and builds a new VideoListPresenter over it on each createPresenter
 * call from the presenter framework.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Makes the video list's presenter over the event database.
 */
class VideoListLoader implements PresenterFactory<VideoListPresenter> {

    /**
     * Shared by every presenter this factory makes.
     */
    private final BriteDatabase database;

    VideoListLoader(BriteDatabase database) {
        this.database = database;
    }

    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter(database);
    }
}
