/*
 * Serves as the flatMap step in VideoListPresenter: the single list of row builders from one query
 * is split into separate emissions, so each can be built on its own and regathered by toList.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Emits the entries of a loaded list one by one.
 */
final class ObservableFromList implements Func1<List<MediaLibrary.Builder>, Observable<MediaLibrary.Builder>> {
    private static final ObservableFromList instance = new ObservableFromList();

    private ObservableFromList() {
    }

    public static Func1 instance() {
        return instance;
    }

    @Override
    public Observable<MediaLibrary.Builder> call(List<MediaLibrary.Builder> builders) {
        return Observable.from(builders);
    }
}
