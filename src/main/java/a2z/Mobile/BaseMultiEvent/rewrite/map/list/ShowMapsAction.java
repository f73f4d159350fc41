/*
 * Adapts a MapListPresenter into an RxJava success callback, passing each emitted list of Map rows
 * to its package-private showMaps so the view stops refreshing and shows them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

import java.util.List;

import rx.functions.Action1;

final class ShowMapsAction implements Action1<List<Map>> {

    private final MapListPresenter presenter;

    private ShowMapsAction(MapListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List<Map>> create(MapListPresenter presenter) {
        return new ShowMapsAction(presenter);
    }

    @Override
    public void call(List<Map> maps) {
        presenter.showMaps(maps);
    }
}
