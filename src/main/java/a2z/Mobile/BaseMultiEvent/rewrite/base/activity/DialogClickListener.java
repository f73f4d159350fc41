/*
 * Shared, stateless dialog listener: a press on any button of a dialog using it turns Bluetooth on
 * through the default adapter, whatever button index is given.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {

	private static final DialogClickListener instance = new DialogClickListener();

	private DialogClickListener() {

	}

	public static DialogInterface.OnClickListener getInstance() {
		return instance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BluetoothAdapter.getDefaultAdapter().enable();
	}
}
