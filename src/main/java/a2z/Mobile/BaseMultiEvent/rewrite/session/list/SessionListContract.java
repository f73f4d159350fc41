/*
 * Defines the view and presenter pair for a session list. The presenter pushes loading state,
 * sessions, errors and list clearing to the view, and after a favorite change it hands the
 * reloaded session back through openSession.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

import java.util.List;

public interface SessionListContract {
    interface View extends BaseView {

        void openSession(int position, Session session);

        void showSessions(List<Session> sessions);

        void setLoading(boolean isLoading);

        void showError();

        void clearList();
    }

    interface Presenter extends BasePresenter<SessionListContract.View> {

        /**
         * position is only passed back to View.openSession along with the reloaded session.
         */
        void updateFavorite(int position, Session session, boolean favorite);
    }
}
