/*
 * Turns a list of speakers into an Observable that emits each speaker in list order and then
 * completes. A single stateless instance is shared, and the presenter's filter passes it to
 * flatMap so that each speaker can be tested on its own.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListFlattener implements Func1<List<SessionSpeaker>, Observable<SessionSpeaker>> {

    private static final ListFlattener INSTANCE = new ListFlattener();

    // Prevent direct instantiation
    private ListFlattener() {
        // Do nothing
    }

    public static Func1<List<SessionSpeaker>, Observable<SessionSpeaker>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<SessionSpeaker> call(List<SessionSpeaker> list) {
        return Observable.from(list);
    }
}
