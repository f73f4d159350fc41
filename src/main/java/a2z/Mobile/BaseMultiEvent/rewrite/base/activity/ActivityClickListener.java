/*
 * Adapts a view click to the activity: each click passes the clicked view to handleBackButton on
 * the AbsDrawerActivity given to create.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {

	private final AbsDrawerActivity activity;

	private ActivityClickListener(AbsDrawerActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(AbsDrawerActivity activity) {
		return new ActivityClickListener(activity);
	}

	@Override
	public void onClick(View view) {
		activity.handleBackButton(view);
	}
}
