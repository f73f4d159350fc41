/*
 * Adapts EventDataSync.fetchSession to a Func1: the owner and database name are fixed, and each
 * incoming string, the DBGUID in the sync chain, is used as the contact event database for the
 * session lookup.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.Observable;
import rx.functions.Func1;

/* package */ final class SessionFetcher implements Func1<String, Observable> {

    private final EventDataSync owner;
    private final String dbName;

    private SessionFetcher(EventDataSync owner, String dbName) {
        this.owner = owner;
        this.dbName = dbName;
    }

    public static Func1<String, Observable> create(EventDataSync owner, String dbName) {
        return new SessionFetcher(owner, dbName);
    }

    @Override
    public Observable call(final String contactDatabase) {
        // A cached session id for this database is used first; otherwise the server is asked.
        return owner.fetchSession(dbName, contactDatabase);
    }
}
