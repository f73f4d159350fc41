package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import rx.functions.Action1;

/**
 * Handles a log stream error by printing its stack trace and turning off the view's loading
 * state.
 */
final class ReportLogErrorAction implements Action1 {
    private final BeaconListPresenter presenter;

    static Action1 of(BeaconListPresenter presenter) {
        return new ReportLogErrorAction(presenter);
    }

    private ReportLogErrorAction(BeaconListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        final Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
        presenter.hideLoading();
    }
}
