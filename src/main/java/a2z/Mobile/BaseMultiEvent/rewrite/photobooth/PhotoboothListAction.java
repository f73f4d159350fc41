/*
 * Success callback for the thumbnail subscription in loadPhotos: the sorted URL list goes to
 * onThumbnailsLoaded, which shows it and hides the loading indicator.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import java.util.List;

import rx.functions.Action1;

final class PhotoboothListAction implements Action1 {
    private final PhotoboothPresenter presenter;

    private PhotoboothListAction(PhotoboothPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PhotoboothPresenter presenter) {
        return new PhotoboothListAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onThumbnailsLoaded((List) o);
    }
}
