/*
 * Callback that hands a reloaded Session, and the list position captured at creation, to
 * notifySessionUpdated, which replaces that row in the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.functions.Action1;

final class SessionLoadedAction implements Action1 {

    private final SessionSearchPresenter presenter;
    /**
     * This is the adapter position from the star toggle, which setFavorite passes along.
     */
    private final int position;

    private SessionLoadedAction(SessionSearchPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public static Action1 create(SessionSearchPresenter presenter, int position) {
        return new SessionLoadedAction(presenter, position);
    }

    @Override
    public void call(Object o) {
        presenter.notifySessionUpdated(position, (Session) o);
    }
}
