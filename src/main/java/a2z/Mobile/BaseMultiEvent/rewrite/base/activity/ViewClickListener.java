/*
 * Shared view click listener that turns Bluetooth on through the default adapter on every click;
 * it has the same effect as DialogClickListener, but for views.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

final class ViewClickListener implements View.OnClickListener {

	private static final ViewClickListener instance = new ViewClickListener();

	private ViewClickListener() {

	}

	public static View.OnClickListener getInstance() {
		return instance;
	}

	@Override
	public void onClick(View view) {
		BluetoothAdapter.getDefaultAdapter().enable();
	}
}
