/*
 * A drawer screen for the event's tweet feed, which hosts TwitterFeedFragment, shows a network
 * warning on each resume, and turns the floating action button into a compose button. Tapping the
 * button checks for an active Twitter session. Without one, a snackbar offers to open
 * TwitterLoginActivity. With one, the user composes either through the installed Twitter app,
 * prefilled with the event hash tag, or through the SDK composer activity bound to that session.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.util.SystemChecks;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

public class TwitterFeedActivity extends AbsDrawerActivity {

    @Override
    protected void onResume() {
        super.onResume();
        showNetworkWarning();
    }

    @Override
    protected void trackScreenView() {
        // Send Twitter feed analytics data
        ScreenTracker.getInstance().logEvent("", "TWITTERLIST", "TwitterFeed", 0, 0, 0, "TwitterFeed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The subtitle style is set here because the fragment later writes the hash tag into the
        // toolbar subtitle.
        if (parentToolbar != null) parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);

        final TwitterFeedFragment fragment = TwitterFeedFragment.newInstance(getEventId());

        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After a configuration change the fragment manager restores the tagged fragment, so a new
        // one is added only when none exists, and otherwise the instance built above goes unused.
        if (fm.findFragmentByTag("twitter_fragment") == null) {
            transaction.replace(R.id.parent_coordinator, fragment, "twitter_fragment");
            transaction.commit();
        }

        onForgotPasswordClicked();
    }


    private void onForgotPasswordClicked() {

        // Queues the show and the icon change to run on the main thread after onCreate has
        // returned.
        getFab().post(() -> onLoginStarted());

    }

    void onLoginStarted() {
        getFab().show();
        getFab().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_create_white));
    }

    @Override
    protected void setupNavigationDrawer() {
        super.setupNavigationDrawer();
        // Runs only after the parent's drawer setup has finished.
        fixFabZOrder();
    }

    @Override
    public void onPrimaryActionClick() {
        TwitterSession session = Twitter.getSessionManager().getActiveSession();
        if (session == null) {  // user has not logged in
            // The snackbar stays until dismissed, and its action opens the login screen.
            Snackbar.make(this.parentCoordinatorLayout,
                    getLocalizedString(6492),
                    Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ContextCompat.getColor(this, R.color.light_blue_500))
                    .setAction(getLocalizedString(6493), v -> openLogin(v))
                    .show();
        } else {
            // open twitter app if installed
            if (SystemChecks.isPackageInstalled("com.twitter.android", this.getPackageManager())) {
                // The app composer is prefilled with the hash tag setting, while the SDK composer
                // path passes the session but no text.
                new TweetComposer.Builder(this)
                        .text(ThemeManager.getInstance().getSetting("EventTwitterHashTag"))
                        .show();
            } else {
                final Intent composer = new ComposerActivity.Builder(this)
                        .session(session)
                        .createIntent();
                startActivity(composer);
            }
        }
    }

    /**
     * Uses fade transitions to match the exits of the login activity.
     */
    void openLogin(View view) {
        startActivity(new Intent(this, TwitterLoginActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
