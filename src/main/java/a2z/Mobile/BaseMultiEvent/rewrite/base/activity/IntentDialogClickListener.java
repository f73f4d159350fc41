package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

/**
 * Binds an Intent and a BottomSheetDialog to a click: the click closes the sheet and starts the
 * intent.
 */
final class IntentDialogClickListener implements View.OnClickListener {

	private final BaseActivity owner;
	private final Intent intent;
	private final BottomSheetDialog dialog;

	private IntentDialogClickListener(BaseActivity owner, Intent intent,
			BottomSheetDialog dialog) {
		this.owner = owner;
		this.intent = intent;
		this.dialog = dialog;
	}

	public static View.OnClickListener create(
			BaseActivity owner, Intent intent,
			BottomSheetDialog dialog) {
		return new IntentDialogClickListener(owner, intent, dialog);
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		owner.startActivity(intent);
	}
}
