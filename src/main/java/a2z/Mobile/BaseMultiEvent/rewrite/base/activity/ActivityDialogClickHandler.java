/*
 * Adapts a dialog button press to onBluetoothDenied on the captured activity, forwarding the
 * dialog and the pressed button index unchanged; instances come only from create.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.DialogInterface;

final class ActivityDialogClickHandler implements DialogInterface.OnClickListener {

	private final AbsDrawerActivity activity;

	private ActivityDialogClickHandler(AbsDrawerActivity activity) {
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(AbsDrawerActivity activity) {
		return new ActivityDialogClickHandler(activity);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.onBluetoothDenied(dialog, which);
	}
}
