/*
 * Func1 that binds an EventDataSync and an event id. It casts the emitted value to a RootWrapper
 * and hands both to storeSessionId, returning whatever that call gives back downstream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import rx.functions.Func1;

final class BindStringFunc implements Func1 {
    private final EventDataSync client;
    private final String eventId;

    private BindStringFunc(EventDataSync client, String eventId) {
        this.client = client;
        this.eventId = eventId;
    }

    public static Func1 create(EventDataSync client, String eventId) {
        return new BindStringFunc(client, eventId);
    }

    @Override
    public Object call(Object value) {
        return client.storeSessionId(eventId, (RootWrapper) value);
    }
}
