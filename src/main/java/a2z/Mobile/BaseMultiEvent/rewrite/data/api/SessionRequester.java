/*
 * Binds an EventDataSync and a database name so that each incoming contact-database string runs
 * resetAndFetchSession. The application session is reset first, and then the session id is
 * returned from preferences or from the server.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.Observable;
import rx.functions.Func1;

/* package */ final class SessionRequester implements Func1<String, Observable<String>> {

    private final EventDataSync owner;
    private final String dbName;

    private SessionRequester(EventDataSync owner, String dbName) {
        this.owner = owner;
        this.dbName = dbName;
    }

    public static Func1<String, Observable<String>> create(EventDataSync owner, String dbName) {
        return new SessionRequester(owner, dbName);
    }

    @Override
    public Observable<String> call(final String contactDatabase) {
        // Used by loadEvent, where each load resets the application session before the session
        // lookup.
        return owner.resetAndFetchSession(dbName, contactDatabase);
    }
}
