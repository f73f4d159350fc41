/*
 * Interfaces that connect the search screen and its presenter. View is what the presenter drives:
 * results, spinner, a message given as a localized id and Snackbar length, single-row replacement
 * and search-field collapse. Presenter takes query text and star toggles.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

import java.util.List;

public interface SessionSearchContract {

    interface View extends BaseView {
        void showSessions(List<Session> sessions, String keyword);
        void setRefreshing(final boolean refreshing);
        void showMessage(int messageID, int length);
        void updateSession(int position, Session session);
        void setIconified(boolean iconified);
    }

    interface Presenter extends BasePresenter<View> {
        void search(String query);
        void setFavorite(int position, Session session, boolean isFavorite);
    }

}
