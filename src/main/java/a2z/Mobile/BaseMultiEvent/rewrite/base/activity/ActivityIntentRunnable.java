/*
 * Defers a call to launchAndFinish with an Intent fixed at creation, so it can be posted or
 * scheduled as a Runnable; each run repeats the same call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.Intent;

final class ActivityIntentRunnable implements Runnable {

	private final AbsDrawerActivity activity;
	private final Intent intent;

	private ActivityIntentRunnable(AbsDrawerActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	public static Runnable create(AbsDrawerActivity activity, Intent intent) {
		return new ActivityIntentRunnable(activity, intent);
	}

	@Override
	public void run() {
		activity.launchAndFinish(intent);
	}
}
