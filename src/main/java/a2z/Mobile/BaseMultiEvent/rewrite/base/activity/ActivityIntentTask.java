/*
 * Defers launchActivity for an Intent captured at creation; ActivityIntentRunnable calls
 * launchAndFinish instead, so choose between them by which activity method is wanted.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.Intent;

final class ActivityIntentTask implements Runnable {

	private final AbsDrawerActivity activity;
	private final Intent intent;

	private ActivityIntentTask(AbsDrawerActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	public static Runnable create(AbsDrawerActivity activity, Intent intent) {
		return new ActivityIntentTask(activity, intent);
	}

	@Override
	public void run() {
		activity.launchActivity(intent);
	}
}
