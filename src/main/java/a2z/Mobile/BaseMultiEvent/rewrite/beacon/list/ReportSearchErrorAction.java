package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import rx.functions.Action1;

/**
 * Prints the stack trace of a search failure and turns off the view's loading state. The list
 * already shown stays as it is.
 */
final class ReportSearchErrorAction implements Action1 {
    private final BeaconListPresenter presenter;

    static Action1 of(BeaconListPresenter presenter) {
        return new ReportSearchErrorAction(presenter);
    }

    private ReportSearchErrorAction(BeaconListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        final Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
        presenter.hideLoading();
    }
}
