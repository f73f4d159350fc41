package a2z.Mobile.BaseMultiEvent.rewrite.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives GCM messages and hands each one, under a wake lock, to GCMIntentService, which posts the
 * notification and then releases the lock.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        startWakefulService(context, intent.setComponent(new ComponentName(context, GCMIntentService.class)));
    }
}
