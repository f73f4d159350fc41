/*
 * Maps each Photo entry of the thumbnail list to its Url field, between the per-item flatMap and
 * the descending sort in fetchThumbnails.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Photo;

import rx.functions.Func1;

final class PhotoUrlFunction implements Func1 {
    private static final PhotoUrlFunction INSTANCE = new PhotoUrlFunction();

    private PhotoUrlFunction() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ((Photo) o).Url;
    }
}
