/*
 * Waits the theme's splash duration and then asks the attached view to navigate to the main
 * screen. The constructor starts appointment and contact syncs, once per presenter. The flags
 * started, timerFinished and shouldNavigate are shared by attachView, the timer callbacks and
 * cancelNavigation. A timer that ends while no view is attached leads to navigation on the next
 * attach, and cancelNavigation blocks navigation for good.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

class SplashPresenter implements SplashContract.SplashPresenterContract {

    private final BriteDatabase context;
    private final ThemeManager settings;
    private final SharedPreferences preferences;

    private Subscription timerSubscription;
    private SplashContract.SplashView view;
    private boolean timerFinished;
    private boolean started;
    private boolean shouldNavigate;

    SplashPresenter(ThemeManager settings, BriteDatabase context, SharedPreferences preferences, SharedPreferences defaultPreferences) {
        this.settings = settings;
        this.context = context;
        this.preferences = preferences;

        AppointmentRepository.getInstance().sync(context, preferences, defaultPreferences);
        AccountRepository.getInstance().syncContactsIfStale(context, preferences, defaultPreferences);

        started = false;
        shouldNavigate = true;
    }

    @Override
    public void attachView(SplashContract.SplashView view, Bundle extras) {
        // The started flag lets the timer start only once. Later attaches reuse it, and the
        // callbacks use the currently attached view.
        this.view = view;
        if (!started) {
            // The delay is settings.getSplashDuration() in milliseconds, e.g. 3000 gives one tick
            // after three seconds on the main thread.
            timerSubscription = Observable.timer(settings.getSplashDuration(), TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TimerTickAction.create(this, view), TimerErrorAction.create(this, view));
        } else if (timerFinished && shouldNavigate) {
            view.navigateToMain();
        }
        started = true;
    }


    /**
     * The view captured at subscribe time is not used; a tick while detached only records
     * timerFinished, leaving navigation to the next attachView.
     */
    void onTimerTick(SplashContract.SplashView view, Long aLong) {
        timerFinished = true;
        if (this.view != null && shouldNavigate) {
            this.view.navigateToMain();
        }
    }

    /**
     * A timer error is handled like a tick: it is logged and navigation still proceeds.
     */
    void onTimerError(SplashContract.SplashView view, Throwable throwable) {
        throwable.printStackTrace();
        timerFinished = true;
        if (this.view != null && shouldNavigate) {
            this.view.navigateToMain();
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void destroy() {
        // Unsubscribing stops a tick from arriving after destruction.
        SubscriptionUtils.unsubscribeQuietly(timerSubscription);
    }

    @Override
    public void cancelNavigation() {
        // Once false, neither a timer tick nor a later attach navigates.
        shouldNavigate = false;
    }
}
