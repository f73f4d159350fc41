/*
 * Key selector for the presenter's media library map. It returns each entry's booth id by casting
 * the builder to MediaLibraryModel.Entry, so a builder that does not implement it fails with
 * ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibraryModel;

import rx.functions.Func1;

final class MediaLibraryMapper implements Func1<MediaLibrary.Builder, Integer> {
    private static final MediaLibraryMapper INSTANCE = new MediaLibraryMapper();

    private MediaLibraryMapper() {
    }

    public static Func1<MediaLibrary.Builder, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer call(MediaLibrary.Builder mediaLibrary) {
        return ((MediaLibraryModel.Entry) mediaLibrary).getBoothId();
    }
}
