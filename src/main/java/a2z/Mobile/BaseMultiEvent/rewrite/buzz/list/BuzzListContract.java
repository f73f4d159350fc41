package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;

import java.util.List;

/**
 * The presenter drives the screen only through these view calls: the refresh spinner, the buzz
 * list and a message.
 */
public interface BuzzListContract {

    interface BuzzListView extends BaseView {
        void showMessage(int messageResId, int duration);
        void showBuzzes(List<Buzz> buzzes);
        void setRefreshing(boolean isRefreshing);
    }

    interface Presenter extends BasePresenter<BuzzListView> {

    }
}
