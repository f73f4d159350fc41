/*
 * Adapts a SplashPresenter and the view attached at subscription into an RxJava callback,
 * forwarding the timer's single Long tick to onTimerTick, which marks the timer finished and may
 * navigate.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import rx.functions.Action1;

final class TimerTickAction implements Action1<Long> {

    private final SplashPresenter presenter;
    private final SplashContract.SplashView view;

    private TimerTickAction(SplashPresenter presenter, SplashContract.SplashView view) {
        this.presenter = presenter;
        this.view = view;
    }

    public static Action1<Long> create(SplashPresenter presenter, SplashContract.SplashView view) {
        return new TimerTickAction(presenter, view);
    }

    @Override
    public void call(Long aLong) {
        presenter.onTimerTick(view, aLong);
    }
}
