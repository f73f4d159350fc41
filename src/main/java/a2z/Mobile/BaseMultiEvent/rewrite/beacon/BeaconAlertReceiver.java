package a2z.Mobile.BaseMultiEvent.rewrite.beacon;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.detail.BeaconDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.Event2591.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;

/**
 * The in-app alert of a beacon message: while the app is open on the beacon's event, BeaconService
 * broadcasts "beacon_alert_action" instead of posting a notification. The drawer screen in front
 * shows the message's title, with an action that opens the message.
 */
public class BeaconAlertReceiver extends BroadcastReceiver {

    private final AbsDrawerActivity screen;

    public BeaconAlertReceiver(AbsDrawerActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final BeaconMessage message = intent.getParcelableExtra("beacon_message");
        Snackbar.make(screen.parentCoordinatorLayout, message.getTitle(), Snackbar.LENGTH_LONG)
                .setAction(R.string.beacon_alert_open, view -> screen.startActivity(
                        new Intent(screen, BeaconDetailActivity.class).putExtra("beacon_message", message)))
                .show();
    }
}
