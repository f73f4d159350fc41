package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import rx.e_2;

/**
 * Turns each emitted booth list into a stream of its items, so BoothQueryFilter sees one booth at
 * a time. It holds no state, so one instance is shared.
 */
final class ToBoothObservable implements rx.b.e {

    private static final ToBoothObservable instance = new ToBoothObservable();

    private ToBoothObservable() {
    }

    public static rx.b.e getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return e_2.a((Iterable) o);
    }
}
