package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

/**
 * The dashboard of an all-year (365) event: its navigation rows, banner and ads.
 */
public interface Home365Contract {

    interface Home365View extends BaseView {
    }

    interface Home365Presenter extends BasePresenter<Home365View> {
    }
}
