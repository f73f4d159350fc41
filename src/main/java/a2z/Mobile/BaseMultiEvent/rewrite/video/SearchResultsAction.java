/*
 * Success callback for the presenter's search subscription; the matching MediaLibrary models go to
 * onSearchResults, which shows them only while a view is attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import java.util.List;

import rx.functions.Action1;

final class SearchResultsAction implements Action1<List<MediaLibrary>> {
    private final VideoListPresenter presenter;

    private SearchResultsAction(VideoListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(VideoListPresenter presenter) {
        return new SearchResultsAction(presenter);
    }

    @Override
    public void call(List<MediaLibrary> models) {
        presenter.onSearchResults(models);
    }
}
