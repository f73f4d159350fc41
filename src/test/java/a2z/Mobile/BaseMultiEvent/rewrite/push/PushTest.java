/*
 * Tests of push. The first test clears the stored registration, opens an event screen, and checks
 * the single registration the server receives. The second broadcasts a GCM receive intent, picks
 * the GCMIntentService start that the broadcast causes out of the started services, and runs that
 * service by hand. It then checks notification 1's text and the activity its content intent opens.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.list.BuzzListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.EventInfoActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.OpenEvent;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Push for an opened event (2591): the device registers with the event's server once, and a GCM
 * message becomes a notification that opens the event's buzz.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void anEventScreenRegistersTheDeviceForPush() {
        OpenEvent.homeIntent(app, "2591");
        // As installed afresh: the app's singletons outlive one test in this JVM, and with them the
        // registration an earlier test stored.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).remove("2591", "registration_id").commit();
        // The event screen is started from a navigation intent for EventInfo.
        app.start(EventInfoActivity.class, OpenEvent.navigationIntent("EventInfo"));

        // The wait asks for exactly one registration, so a duplicate would never meet the
        // condition.
        StandInApp.waitUntil(() -> app.server().pushRegistrations().size() == 1);
        Map<String, String> registration = app.server().pushRegistrations().get(0);
        assertEquals("D2591", registration.get("dbguid"));
        assertEquals("7001", registration.get("event"));
        assertEquals("Android", registration.get("platform"));
        assertTrue(registration.get("registrationId").startsWith("gcm-"));
    }

    @Test
    public void aMessageBecomesANotificationThatOpensTheBuzz() {
        Application context = RuntimeEnvironment.getApplication();
        // The category is set to the app's package name, and the extras carry the message title
        // and the target event id.
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(context.getPackageName())
                .putExtra("title", "Doors open at 8").putExtra("eventId", "2591"));
        StandInApp.waitUntil(() -> true);
        Intent message = shadowOf(context).getNextStartedService();
        // Other services may have been started as well, so the loop skips ahead to
        // GCMIntentService. If none is left, getNextStartedService returns null and the loop
        // throws.
        while (!message.getComponent().getClassName().equals(GCMIntentService.class.getName())) {
            message = shadowOf(context).getNextStartedService();
        }

        // Robolectric does not run started services by itself, so the captured intent is used to
        // build the service and deliver one start command with flags 0 and start id 1.
        Robolectric.buildService(GCMIntentService.class, message).create().startCommand(0, 1);
        StandInApp.waitUntil(() -> shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1) != null);

        // Notification id 1 is read. Its content text must be the broadcast's title.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("Doors open at 8", shadowOf(notification).getContentText().toString());
        // The pending intent's saved intent opens BuzzListActivity. Its "targetEventId" is the
        // eventId sent in the broadcast.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BuzzListActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("2591", opens.getStringExtra("targetEventId"));
    }
}
