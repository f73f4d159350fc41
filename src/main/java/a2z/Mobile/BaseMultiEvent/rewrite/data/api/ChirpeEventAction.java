/*
 * Adapts EventDataSync.applyEventData to an RxJava Func1 by holding the owner, the refresh flag,
 * the selected event and the database name. Each EventAppData that arrives is passed with those
 * fixed values to the owner, and the owner's Observable is returned.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.EventAppData;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import rx.Observable;
import rx.functions.Func1;

/* package */ final class ChirpeEventAction implements Func1<EventAppData, Observable> {

    private final EventDataSync owner;
    /**
     * Passed on as applyEventData's first argument, which becomes the full-load flag that resets
     * the theme first.
     */
    private final boolean refresh;
    /**
     * May be null; the owner then loads plain app settings instead of event-specific ones.
     */
    private final ChirpeEvent event;
    private final String dbName;

    private ChirpeEventAction(EventDataSync owner, boolean refresh, ChirpeEvent event, String dbName) {
        this.owner = owner;
        this.refresh = refresh;
        this.event = event;
        this.dbName = dbName;
    }

    public static Func1<EventAppData, Observable> create(EventDataSync owner, boolean refresh, ChirpeEvent event, String dbName) {
        return new ChirpeEventAction(owner, refresh, event, dbName);
    }

    @Override
    public Observable call(EventAppData eventAppData) {
        // Emits whatever applyEventData produces, which is the DBGUID setting string in the sync
        // chain.
        return owner.applyEventData(refresh, event, dbName, eventAppData);
    }
}
