package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.b.e;

/**
 * Pairs the captured event id with the Boolean passed in and hands both to queryEventSettings.
 */
final class BindFlagFunc implements e {
    private final EventDataSync client;
    private final String eventId;

    private BindFlagFunc(EventDataSync client, String eventId) {
        this.client = client;
        this.eventId = eventId;
    }

    public static e create(EventDataSync client, String eventId) {
        return new BindFlagFunc(client, eventId);
    }

    @Override
    public Object call(Object value) {
        return client.queryEventSettings(eventId, (Boolean) value);
    }
}
