/*
 * Forwards a loaded list of MediaLibrary models from the presenter's load subscription to that
 * presenter's onItemsLoaded, which shows it only while a view is attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import java.util.List;

import rx.functions.Action1;

final class ListLoadedAction implements Action1<List<MediaLibrary>> {
    private final VideoListPresenter presenter;

    private ListLoadedAction(VideoListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(VideoListPresenter presenter) {
        return new ListLoadedAction(presenter);
    }

    @Override
    public void call(List<MediaLibrary> models) {
        presenter.onItemsLoaded(models);
    }
}
