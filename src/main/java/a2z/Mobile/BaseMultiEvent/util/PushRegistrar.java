/*
 * Registers the device for GCM push messages once per app version and device id. registerIfNeeded
 * checks Play services and the stored registration; when none is usable, register obtains a token
 * on an AsyncTask. registerDeviceWithServer then posts the token through the application's expo
 * service. The token and version code are stored in the deviceId-keyed preferences only after the
 * server reply passes SuccessFilter, so until then each call with Play services available
 * registers again.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PushRegistrar {

    public static void registerIfNeeded( Context context, String deviceId ) {
        // The application context is used from here on, so the background task and the server
        // callback keep it rather than the caller's context.
        context = context.getApplicationContext();

        // Note that the Play services check can show a toast as a side effect.
        if( PlayServicesChecker.isAvailable( context ) && getStoredRegistrationId( context, deviceId ).isEmpty() ) {
            register( context, deviceId );
        }
    }

    /**
     * Returns "" when nothing is stored or the stored ID belongs to a different version code, and
     * callers treat "" as "register".
     */
    private static String getStoredRegistrationId( Context context, String deviceId ) {
        SharedPreferences prefs = getPreferences( context, deviceId );
        String registrationId = prefs.getString( "registration_id", "" );
        if( registrationId.isEmpty() ) {
            return "";
        }
        // An ID stored by another app version is not reused.
        int registeredVersion = prefs.getInt( "appVersion", Integer.MIN_VALUE );
        int currentVersion = getAppVersion( context );
        if( registeredVersion != currentVersion ) {
            return "";
        }
        return registrationId;
    }

    /**
     * The ID and version code are written together in one editor, and apply writes them
     * asynchronously.
     */
    private static void storeRegistrationId( Context context, String registrationId, String deviceId ) {
        final SharedPreferences prefs = getPreferences( context, deviceId );
        int appVersion = getAppVersion( context );
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString( "registration_id", registrationId );
        editor.putInt( "appVersion", appVersion );
        editor.apply();
    }

    private static SharedPreferences getPreferences( Context context, String deviceId ) {
        return PreferenceStore.getInstance( context ).getPreferences( deviceId );
    }

    /**
     * The version code of this app's own package; a lookup failure for it is rethrown as
     * RuntimeException rather than returned as a value.
     */
    private static int getAppVersion( Context context ) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo( context.getPackageName(), 0 );
            return packageInfo.versionCode;
        }
        catch( PackageManager.NameNotFoundException e ) {
            throw new RuntimeException( "Could not get package name: " + e );
        }
    }

    /**
     * gcm.register blocks, so it runs on an AsyncTask. An IOException, including a missing
     * context, is caught and turned into a message, nothing is stored, and the next
     * registerIfNeeded call tries again.
     */
    private static void register( Context context, final String deviceId ) {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground( Void... params ) {
                String msg;
                WeakReference<Context> contextRef = new WeakReference<Context>( context );
                try {
                    if( contextRef.get() == null ) throw new IOException( "Context is null" );
                    GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance( contextRef.get() );
                    String regid = gcm.register( "YOUR_GCM_SENDER_ID" );
                    msg = "Device registered, registration ID_COL=" + regid;
                    // Send the registration ID to the server; the regID is persisted once the server accepts it.
                    sendRegistrationToServer( contextRef.get(), regid, deviceId );
                }
                catch( IOException ex ) {
                    msg = "Error :" + ex.getMessage();
                }
                return msg;
            }
        }.execute( null, null, null );
    }

    private static void sendRegistrationToServer( Context context, final String registrationId, final String deviceId ) {
        registerDeviceWithServer( context, registrationId, deviceId );
    }

    private static void registerDeviceWithServer( final Context context, final String registrationId, final String deviceId ) {
        // The session id comes from the deviceId-keyed preferences, while both event ids come from
        // ThemeManager settings.
        String sessionId = PreferenceStore.getInstance( context ).getString( deviceId, "session_id" );
        String eventId = ThemeManager.getInstance().getSetting( "DBGUID" );
        String externalEventId = ThemeManager.getInstance().getSetting( "ExternalEventId" );


        // An empty token sends nothing and stores nothing.
        if( !TextUtils.isEmpty( registrationId ) ) {
            // Replies whose status is not "Success" are filtered out, so storeRegistrationId runs
            // only after a successful reply. Errors go to StackTraceLogger, and both subscription
            // and observation use the io scheduler, so the store happens off the main thread.
            A2zApplication.getInstance().getExpoService().registerDeviceForPushNotificationRx( sessionId, eventId, externalEventId, deviceId, registrationId )
                    .filter( SuccessFilter.getInstance() )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( Schedulers.io() )
                    .subscribe( new Action1<Object>() {
                        @Override
                        public void call( Object result ) {
                            // Persist the regID - no need to register again.
                            storeRegistrationId( context, registrationId, deviceId );
                        }
                    }, StackTraceLogger.getInstance() );
        }
    }

}
