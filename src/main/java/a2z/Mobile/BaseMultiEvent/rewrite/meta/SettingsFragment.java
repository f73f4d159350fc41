/*
 * Shows the preference screen for one event, stored in SharedPreferences named by the event id
 * passed under "chirpeevent" through newInstance. Click handling covers three preferences,
 * registered in onResume. Repeated taps on the app version count down to a deliberate crash, with
 * a timer that restores the counter. The message setting shows a reload hint, and the analytics
 * entry shares its user and session ids through a send intent. onStop cancels any pending counter
 * reset.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener {

    /**
     * Taps left before the crash; 7 after creation or reset, and reaching 0 throws.
     */
    int crashCountdown = 0;

    Subscription crashSubscription;

    public static SettingsFragment newInstance(String eventId) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("chirpeevent", eventId);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String eventId = getArguments().getString("chirpeevent");
        // Naming the preference file before addPreferencesFromResource makes every preference on
        // this screen read and write the event's own file.
        getPreferenceManager().setSharedPreferencesName(eventId);
        addPreferencesFromResource(R.xml.preferences);
        // The analytics ids are shown, and shared, as "user::session".
        findPreference("analytics_values").setSummary(
                PreferenceStore.getInstance(getContext()).getString("chirpe", "a2z_analytics_user_id") + "::"
                        + PreferenceStore.getInstance(getContext()).getString(eventId, "a2z_analytics_session_id"));

    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().findPreference("app_version").setOnPreferenceClickListener(this);
        getPreferenceScreen().findPreference("message_display").setOnPreferenceClickListener(this);
        getPreferenceScreen().findPreference("analytics_values").setOnPreferenceClickListener(this);
    }


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // PreferenceFragmentCompat calls this from its onCreate, so the counter is 7 before any
        // click can arrive.
        crashCountdown = 7;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent sendIntent;
        switch (preference.getKey()) {
            case "app_version":
                // Repeated taps on the version crash the app on purpose; the countdown resets five seconds after the first tap
                switch(--crashCountdown) {
                    case 6:
                        // interval emits its first value after 5 seconds, and take(1) turns it
                        // into a single delayed reset.
                        crashSubscription = Observable.interval(5L, TimeUnit.SECONDS)
                                .take(1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ResetCountdownAction.create(this));
                        break;
                    case 3:
                        // The toast shows the taps still needed: here 3.
                        Toast.makeText(getActivity(), "Crashing in " + crashCountdown + " \uD83D\uDCA3\uD83D\uDCA5" , Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getActivity(), "Crashing in " + crashCountdown + " \uD83D\uDCA3\uD83D\uDCA5" , Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(getActivity(), "Crashing in " + crashCountdown + " \uD83D\uDCA3\uD83D\uDCA5" , Toast.LENGTH_SHORT).show();
                        break;
                }

                // Worked count: seven taps within five seconds of the first take the counter 7 to
                // 6, 5, 4, 3, 2, 1, 0 and throw here.
                if (crashCountdown == 0) {
                    throw new RuntimeException("This is a crash. You asked for it.");
                }
                break;
            case "message_display":
                if (getView() != null) {
                    Snackbar.make(getView(), "You have to reload activity to see changes", Snackbar.LENGTH_LONG).show();
                }
                break;
            case "analytics_values":
                // The summary, "user::session", fills the shared text.
                String pref = preference.getSummary().toString();
                // A limit of -1 keeps trailing empty parts, so "u1::" still splits into "u1" and
                // "", giving vals[1].
                String[] vals = pref.split("::", -1);

                String text = String.format("UserID : %s \n\nSessionID : %s", vals[0], vals[1]);

                sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
        }
        // Returning false reports the click as unhandled, so the preference's default handling
        // still runs.
        return false;
    }

    void resetCountdown(Long o) {
        crashCountdown = 7;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here means a reset cannot reach the fragment after it stops.
        SubscriptionUtils.unsubscribeQuietly(crashSubscription);
    }
}
