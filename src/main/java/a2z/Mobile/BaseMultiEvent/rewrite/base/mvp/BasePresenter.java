package a2z.Mobile.BaseMultiEvent.rewrite.base.mvp;

import android.os.Bundle;

/**
 * Attached to its view while the view is started; destroyed once its loader is reset.
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(V view, Bundle arguments);

    void detachView();

    default void destroy() {
    }
}
