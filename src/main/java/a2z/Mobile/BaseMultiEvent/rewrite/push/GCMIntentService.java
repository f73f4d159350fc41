/*
 * Turns a GCM push into a single status-bar notification. onHandleIntent reads the intent extras,
 * and only for a regular message with a non-empty title extra builds a notification that opens
 * BuzzListActivity, tinted with the event's stored theme color. Whatever the message type, the
 * intent is handed to GcmBroadcastReceiver.completeWakefulIntent at the end.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.push;

import a2z.Mobile.BaseMultiEvent.rewrite.buzz.list.BuzzListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.Event2591.R;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Intent service to generate notifications when GCM messages are received
 */
public class GCMIntentService extends IntentService {
    public GCMIntentService() {
        // IntentService uses this string as the name of its worker thread; it plays no part in
        // handling messages.
        super("YOUR_GCM_SENDER_ID");
        Log.i("a2z::GCMIntentService", "GCMIntentService constructor called");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final Bundle extras = intent.getExtras();
        final String messageType = GoogleCloudMessaging.getInstance(this).getMessageType(intent);

        if (!extras.isEmpty()) {
            // Other GCM message types, and messages whose title extra is null or empty, fall
            // through and post nothing.
            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType) && !TextUtils.isEmpty(intent.getStringExtra("title"))) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                final Bitmap smallIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
                final long when = System.currentTimeMillis();
                final Context context = getApplicationContext();
                CharSequence contentTitle = context.getString(R.string.app_name);
                final String message = intent.getStringExtra("title");
                final String eventId = intent.getStringExtra("eventId");
                // The color is looked up per event id in PreferenceStore; a result of -1 leaves
                // the builder's default color (checked below).
                final int themeColor = PreferenceStore.getInstance(context).getInt(eventId, "theme_color");
                Intent targetIntent = new Intent(this, BuzzListActivity.class);
                if (eventId != null) {
                    targetIntent.putExtra("targetEventId", eventId);
                }

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
                // its extras, so tapping the shown notification opens the list with the most
                // recent eventId.
                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setLargeIcon(smallIcon)
                    .setContentTitle(contentTitle)
                    .setContentText(message)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);

                if (themeColor != -1) {
                    builder.setColor(themeColor);
                }
                Notification notif = builder.build();
                // The fixed id 1 makes each new push replace the previous notification instead of
                // stacking a second one.
                notificationManager.notify(1, notif);
            }
        }
        // Also reached on the empty-extras and ignored-message paths, so every intent that gets
        // this far is completed.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

}
