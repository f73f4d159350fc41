/*
 * Adapts a SettingsFragment into an RxJava callback whose tick calls resetCountdown, restoring the
 * crash tap counter after the timer fires.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import rx.functions.Action1;

final class ResetCountdownAction implements Action1<Long> {

    private final SettingsFragment fragment;

    private ResetCountdownAction(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Long> create(SettingsFragment fragment) {
        return new ResetCountdownAction(fragment);
    }

    @Override
    public void call(Long aLong) {
        fragment.resetCountdown(aLong);
    }
}
