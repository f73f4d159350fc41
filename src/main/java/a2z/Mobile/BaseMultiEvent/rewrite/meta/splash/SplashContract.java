package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

/**
 * The splash screen opens the event's main screen when its presenter's timer fires, or at once
 * on a tap, which cancels the timer's navigation.
 */
public interface SplashContract {

    interface SplashView extends BaseView {
        void navigateToMain();
    }

    interface SplashPresenterContract extends BasePresenter<SplashView> {
        void cancelNavigation();
    }
}
