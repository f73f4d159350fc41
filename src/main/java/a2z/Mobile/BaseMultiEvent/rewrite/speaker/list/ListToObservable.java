/*
 * Raw-typed flattener that casts its argument to a list of speakers and emits each element in
 * order. The presenter's load chain uses it in flatMap to split the mapped query result into
 * single items before each one is built.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListToObservable implements Func1 {

    private static final ListToObservable INSTANCE = new ListToObservable();

    // Prevent direct instantiation
    private ListToObservable() {
        // Do nothing
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return Observable.from((List<SessionSpeaker>) obj);
    }
}
