/*
 * Turns a list of sessions into an Observable that emits each session in turn, for the presenter's
 * flatMap before each is mapped to a NoteItem. One stateless instance is shared.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class SessionListToObservable implements Func1<List<Session>, Observable<Session>> {

    private static final SessionListToObservable INSTANCE = new SessionListToObservable();

    private SessionListToObservable() {
    }

    public static Func1<List<Session>, Observable<Session>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<Session> call(List<Session> items) {
        return Observable.from(items);
    }
}
