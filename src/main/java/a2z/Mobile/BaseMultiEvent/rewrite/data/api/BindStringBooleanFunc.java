/*
 * Func1 that binds an EventDataSync, an event id and a fixed flag chosen at creation. It passes
 * them, together with the Boolean emitted upstream, to startDownloadService in an RxJava chain.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.functions.Func1;

final class BindStringBooleanFunc implements Func1 {
    private final EventDataSync client;
    private final String eventId;
    private final boolean flag;

    private BindStringBooleanFunc(EventDataSync client, String eventId, boolean flag) {
        this.client = client;
        this.eventId = eventId;
        this.flag = flag;
    }

    public static Func1 create(EventDataSync client, String eventId, boolean flag) {
        return new BindStringBooleanFunc(client, eventId, flag);
    }

    @Override
    public Object call(Object value) {
        return client.startDownloadService(eventId, flag, (Boolean) value);
    }
}
