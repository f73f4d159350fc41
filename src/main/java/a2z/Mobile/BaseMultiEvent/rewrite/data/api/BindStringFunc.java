package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import rx.b.e;

/**
 * Captures the client and event id, so each RootWrapper passed in reaches storeSessionId with that
 * event id.
 */
final class BindStringFunc implements e {
    private final EventDataSync client;
    private final String eventId;

    private BindStringFunc(EventDataSync client, String eventId) {
        this.client = client;
        this.eventId = eventId;
    }

    public static e create(EventDataSync client, String eventId) {
        return new BindStringFunc(client, eventId);
    }

    @Override
    public Object call(Object value) {
        return client.storeSessionId(eventId, (RootWrapper) value);
    }
}
