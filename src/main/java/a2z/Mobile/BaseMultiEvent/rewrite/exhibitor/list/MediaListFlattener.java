/*
 * Stateless singleton that splits the media library query result into single emissions, so toMap
 * in the presenter constructor can key each entry by booth id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class MediaListFlattener implements Func1<List<MediaLibrary.Builder>, Observable<MediaLibrary.Builder>> {
    private static final MediaListFlattener INSTANCE = new MediaListFlattener();

    private MediaListFlattener() {
    }

    public static Func1<List<MediaLibrary.Builder>, Observable<MediaLibrary.Builder>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<MediaLibrary.Builder> call(List<MediaLibrary.Builder> a) {
        // An empty list completes immediately, leaving the map empty.
        return Observable.from(a);
    }
}
