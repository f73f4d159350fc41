/*
 * Error callback for the presenter's load subscription; any failure in the query pipeline goes to
 * onLoadError, which prints it and stops the loading indicator.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import rx.functions.Action1;

final class LoadErrorAction implements Action1<Throwable> {
    private final VideoListPresenter presenter;

    private LoadErrorAction(VideoListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(VideoListPresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onLoadError(throwable);
    }
}
