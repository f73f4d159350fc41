/*
 * Defines the two sides of the session detail screen. The View displays a session, a message, a
 * URL or a not-found state. The Presenter refreshes, favorites, or opens Q&A and rating pages for
 * a session.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

public interface SessionDetailContract {
  interface View extends BaseView {

    void showSession(Session session);

    void showMessage(int messageId);

    void openUrl(String screenTag, String address);

    void showSessionNotFound();
  }

  /**
   * The presenter receives the View through the attach and detach methods of BasePresenter.
   */
  interface Presenter extends BasePresenter<View> {

    void refreshSession(Session session);

    void setFavorite(Session session, boolean isAdd);

    void openQna(Session session, ThemeManager themeManager);

    void openRating(Session session, ThemeManager themeManager);

  }
}
