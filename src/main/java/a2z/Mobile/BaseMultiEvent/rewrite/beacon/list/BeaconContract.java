package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import android.support.v4.util.Pair;

import java.util.List;

/**
 * Contract between the list of received beacon messages and its presenter: each delivery log with
 * its message, newest first, whole or filtered by a search text.
 */
public interface BeaconContract {

    interface View extends BaseView {

        void setLoading(boolean loading);

        void showMessages(List<Pair<BeaconMessageLog, BeaconMessage>> messages);
    }

    interface Presenter extends BasePresenter<View> {

        void stop();

        void search(String query);
    }
}
