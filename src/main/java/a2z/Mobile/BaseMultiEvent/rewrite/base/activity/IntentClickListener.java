package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.Intent;
import android.view.View;

/**
 * Binds an Intent to a click: the click starts it from the activity, as the feedback snackbar's
 * action does.
 */
final class IntentClickListener implements View.OnClickListener {

	private final AbsDrawerActivity owner;
	private final Intent intent;

	private IntentClickListener(AbsDrawerActivity owner, Intent intent) {
		this.owner = owner;
		this.intent = intent;
	}

	public static View.OnClickListener create(AbsDrawerActivity owner,
			Intent intent) {
		return new IntentClickListener(owner, intent);
	}

	@Override
	public void onClick(View view) {
		owner.startActivity(intent);
	}
}
