/*
 * Func1 that binds an EventDataSync and an event id, so that a Boolean emitted upstream can be
 * passed to downloadIfNeeded inside an RxJava chain.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.functions.Func1;

final class BindBooleanFunc implements Func1 {
    private final EventDataSync client;
    private final String eventId;

    private BindBooleanFunc(EventDataSync client, String eventId) {
        this.client = client;
        this.eventId = eventId;
    }

    public static Func1 create(EventDataSync client, String eventId) {
        return new BindBooleanFunc(client, eventId);
    }

    @Override
    public Object call(Object value) {
        return client.downloadIfNeeded(eventId, (Boolean) value);
    }
}
