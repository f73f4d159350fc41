package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

import java.util.List;

/**
 * The list of the event's maps and its presenter.
 */
public interface MapListContract {

    interface MapListPresenterContract extends BasePresenter<MapListView> {
    }

    interface MapListView extends BaseView {
        void setRefreshing(boolean refreshing);

        void showMaps(List<Map> maps);

        /** The maps could not be read. */
        void hideProgress();
    }
}
