/*
 * Error callback for the presenter's search subscription; any failure of the filtered query goes
 * to onSearchError, which prints it and stops the loading indicator.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import rx.functions.Action1;

final class SearchErrorAction implements Action1<Throwable> {
    private final VideoListPresenter presenter;

    private SearchErrorAction(VideoListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(VideoListPresenter presenter) {
        return new SearchErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onSearchError(throwable);
    }
}
