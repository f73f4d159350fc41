/*
 * MVP contract for peer pages: the presenter adds nothing to BasePresenter, and the view either
 * prompts for login or loads the URL it is given.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

public interface P2PContract {

    interface P2PPresenter extends BasePresenter<P2PView> {

    }

    interface P2PView extends BaseView {
        void showLoginPrompt();
        void loadPeerUrl(String url);
    }
}
