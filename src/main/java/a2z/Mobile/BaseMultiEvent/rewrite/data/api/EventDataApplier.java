/*
 * Binds an EventDataSync and a database name into a Func1 so that loaded EventAppData is applied
 * through applyEventDataAndRefresh. That applies the data with a theme reset and emits the DBGUID
 * setting string.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.EventAppData;

import rx.Observable;
import rx.functions.Func1;

/* package */ final class EventDataApplier implements Func1<EventAppData, Observable<String>> {
    private final EventDataSync owner;
    private final String dbName;

    private EventDataApplier(EventDataSync owner, String dbName) {
        this.owner = owner;
        this.dbName = dbName;
    }

    public static Func1<EventAppData, Observable<String>> create(EventDataSync owner, String dbName) {
        return new EventDataApplier(owner, dbName);
    }

    @Override
    public Observable<String> call(EventAppData eventAppData) {
        // The returned Observable emits a single string, taken from the theme settings after the
        // data is applied.
        return owner.applyEventDataAndRefresh(dbName, eventAppData);
    }
}
