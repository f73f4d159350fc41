/*
 * Hands the filtered booth search results to the presenter: call casts the emitted value to a List
 * and passes it to BoothMapPresenter.showBooths, which forwards it to the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import java.util.List;

final class BoothListAction implements rx.functions.Action1 {

    private final BoothMapPresenter presenter;

    private BoothListAction(BoothMapPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(BoothMapPresenter presenter) {
        return new BoothListAction(presenter);
    }

    @Override
    public void call(Object o) {
        this.presenter.showBooths((List)o);
    }
}
