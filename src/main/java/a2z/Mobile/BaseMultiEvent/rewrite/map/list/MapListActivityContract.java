/*
 * Pairs the map list presenter with its view: the presenter adds nothing to BasePresenter, and the
 * view lets it open one map, show the list fragment or close the screen.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

public interface MapListActivityContract {

    interface MapListPresenter extends BasePresenter<MapListView> {

    }

    interface MapListView extends BaseView {
        void openMap(Map map);

        void showMapList();

        void closeScreen();
    }
}
