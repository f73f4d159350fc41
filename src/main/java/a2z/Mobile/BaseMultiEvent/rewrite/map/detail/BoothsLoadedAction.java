/*
 * Carries the favorites result to the map script: the presenter and argument bundle are captured
 * at creation, and call passes the bundle and the emitted List to runMapScript.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import android.os.Bundle;

import java.util.List;

final class BoothsLoadedAction implements rx.functions.Action1 {
    private final BoothMapPresenter presenter;
    private final Bundle bundle;

    private BoothsLoadedAction(BoothMapPresenter presenter, Bundle bundle) {
        this.presenter = presenter;
        this.bundle = bundle;
    }

    public static rx.functions.Action1 create(BoothMapPresenter presenter, Bundle bundle) {
        return new BoothsLoadedAction(presenter, bundle);
    }

    @Override
    public void call(Object o) {
        presenter.runMapScript(bundle, (List) o);
    }
}
