/*
 * Delivers the loaded map list to the presenter: call casts the emitted value to List and passes
 * it to MapListPresenterImpl.onMapsLoaded, which chooses between opening one map and showing the
 * list.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import java.util.List;

final class MapsLoadedAction implements rx.functions.Action1 {

    private final MapListPresenterImpl presenter;

    private MapsLoadedAction(MapListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MapListPresenterImpl presenter) {
        return new MapsLoadedAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onMapsLoaded((List) o);
    }
}
