/*
 * Adapts a SplashPresenter and the view attached when the timer was subscribed into an RxJava
 * error callback, forwarding the Throwable to onTimerError so a failed timer still ends the
 * splash.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import rx.functions.Action1;

final class TimerErrorAction implements Action1<Throwable> {

    private final SplashPresenter presenter;
    private final SplashContract.SplashView view;

    private TimerErrorAction(SplashPresenter presenter, SplashContract.SplashView view) {
        this.presenter = presenter;
        this.view = view;
    }

    public static Action1<Throwable> create(SplashPresenter presenter, SplashContract.SplashView view) {
        return new TimerErrorAction(presenter, view);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onTimerError(view, throwable);
    }
}
