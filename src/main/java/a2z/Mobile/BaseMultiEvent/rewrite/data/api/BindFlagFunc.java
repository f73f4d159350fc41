/*
 * Func1 that binds an EventDataSync and an event id, so that a Boolean emitted upstream can be
 * passed to queryEventSettings as a step of an RxJava chain.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.functions.Func1;

final class BindFlagFunc implements Func1 {
    private final EventDataSync client;
    private final String eventId;

    private BindFlagFunc(EventDataSync client, String eventId) {
        this.client = client;
        this.eventId = eventId;
    }

    public static Func1 create(EventDataSync client, String eventId) {
        return new BindFlagFunc(client, eventId);
    }

    @Override
    public Object call(Object value) {
        return client.queryEventSettings(eventId, (Boolean) value);
    }
}
