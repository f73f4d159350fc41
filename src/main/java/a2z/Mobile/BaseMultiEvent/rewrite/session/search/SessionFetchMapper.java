/*
 * Maps the row count from a favourite update into the presenter's reload Observable for the
 * captured session, so the flatMap in setFavorite re-reads that row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.functions.Func1;

final class SessionFetchMapper implements Func1 {

    private final SessionSearchPresenter presenter;
    private final Session session;

    private SessionFetchMapper(SessionSearchPresenter presenter, Session session) {
        this.presenter = presenter;
        this.session = session;
    }

    public static Func1 create(SessionSearchPresenter presenter, Session session) {
        return new SessionFetchMapper(presenter, session);
    }

    @Override
    public Object call(Object o) {
        // loadSession ignores the count and queries only by the session's id.
        return presenter.loadSession(session, (Integer) o);
    }
}
