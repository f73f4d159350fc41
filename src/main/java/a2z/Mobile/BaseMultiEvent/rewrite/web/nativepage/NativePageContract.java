/*
 * MVP contract for a rendered menu page: the presenter loads a page for an event and menu id, and
 * hands the view a URL to show or signals an error.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

public interface NativePageContract {

    interface NativePagePresenter extends BasePresenter<NativePageView> {
        void loadPage(String eventName, int menuId, boolean refresh);
    }

    interface NativePageView extends BaseView {
        void showUrl(String url);
        void showError();
    }
}
