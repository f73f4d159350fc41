package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.Intent;
import android.view.View;

/**
 * Binds an Intent to a click, so AbsDrawerActivity$4.handleIntentClick receives it along with the
 * clicked view.
 */
final class IntentClickListener implements View.OnClickListener {

	private final AbsDrawerActivity$4 owner;
	private final Intent intent;

	private IntentClickListener(AbsDrawerActivity$4 owner, Intent intent) {
		this.owner = owner;
		this.intent = intent;
	}

	public static View.OnClickListener create(AbsDrawerActivity$4 owner,
			Intent intent) {
		return new IntentClickListener(owner, intent);
	}

	@Override
	public void onClick(View view) {
		owner.handleIntentClick(intent, view);
	}
}
