/*
 * Stateless singleton Func1 that casts an emitted event id to String and returns the result of
 * EventDataSync.checkUrlAvailable for it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.functions.Func1;

final class ServiceStringFunc implements Func1 {
    private static final ServiceStringFunc instance = new ServiceStringFunc();

    private ServiceStringFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object eventId) {
        return EventDataSync.checkUrlAvailable((String) eventId);
    }
}
