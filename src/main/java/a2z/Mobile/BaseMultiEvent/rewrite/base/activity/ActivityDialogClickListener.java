/*
 * Adapts a dialog button press to onBluetoothPositive on the captured activity, forwarding the
 * dialog and button index as received; the private constructor leaves create as the only way in.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.DialogInterface;

final class ActivityDialogClickListener implements DialogInterface.OnClickListener {

	private final AbsDrawerActivity activity;

	private ActivityDialogClickListener(AbsDrawerActivity activity) {
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(AbsDrawerActivity activity) {
		return new ActivityDialogClickListener(activity);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.onBluetoothPositive(dialog, which);
	}
}
