package a2z.Mobile.BaseMultiEvent.rewrite.base.mvp;

import android.os.Bundle;

/**
 * A screen that a presenter drives. It hands its presenter the arguments to attach with.
 */
public interface BaseView {

    default Bundle createPresenterArgs() {
        return new Bundle();
    }
}
