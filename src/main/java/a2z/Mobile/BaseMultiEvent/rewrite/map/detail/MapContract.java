package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

import android.os.Bundle;

import java.util.List;

/**
 * The floor plan screen (MapView) and its presenter (MapPresenter).
 */
public interface MapContract {

    interface MapPresenter extends BasePresenter<MapView> {
        void onStop();

        /** Marks the requested booth or session point and outlines the favourites on the loaded page. */
        void loadFavoriteBooths(Bundle args);

        void filterBooths(String query);

        void focusBooth(Booth booth);
    }

    interface MapView extends BaseView {
        void showMap(Map map, String url);

        void showBoothMap(Map map, String url, Booth booth);

        /** Loads a page or runs a "javascript:" script in the map page. */
        void loadUrl(String url);

        void showBooths(List<Booth> booths);

        /** The booth is on another map: a message that offers to open that map. */
        void showBoothSnackbar(int messageId, Booth booth);
    }
}
