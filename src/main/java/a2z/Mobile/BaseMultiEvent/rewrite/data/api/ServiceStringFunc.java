package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.b.e;

/**
 * Stateless, so one shared instance serves every caller; the argument must be a String.
 */
final class ServiceStringFunc implements e {
    private static final ServiceStringFunc instance = new ServiceStringFunc();

    private ServiceStringFunc() {
    }

    public static e getInstance() {
        return instance;
    }

    @Override
    public Object call(Object eventId) {
        return EventDataSync.mapEventId((String) eventId);
    }
}
