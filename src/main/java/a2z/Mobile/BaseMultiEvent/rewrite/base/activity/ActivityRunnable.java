/*
 * Wraps a call to openDrawer on a captured activity as a Runnable, so opening the drawer can be
 * queued on a Handler.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

final class ActivityRunnable implements Runnable {

	private final AbsDrawerActivity activity;

	private ActivityRunnable(AbsDrawerActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(AbsDrawerActivity activity) {
		return new ActivityRunnable(activity);
	}

	@Override
	public void run() {
		activity.openDrawer();
	}
}
