/*
 * Opens TwitterFeedActivity from the drawer and checks its hashtag feed and its compose button.
 * With no active Twitter session, the FAB shows a snackbar whose action starts
 * TwitterLoginActivity. That login button refuses with a toast and finishes. With a session set on
 * Twitter's global session manager, the FAB starts the Twitter Kit ComposerActivity directly.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.EventScreens;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.ListView;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Twitter feed of the opened event (2591) on its hashtag, through the Twitter Kit stand-in,
 * which has no sign-in: composing asks for the Twitter login, which refuses; only with a session
 * that the test itself opens does it compose.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterFeedTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void theFeedShowsTheHashtagsTweetsAndComposingAsksForTheTwitterLogin() throws Exception {
        TwitterFeedActivity feed = OpenedEvent.open(app).drawer("Twitter");
        ListView tweets = feed.findViewById(R.id.twitter_list);
        // The adapter is null until the feed loads, so both conditions are polled; exactly three
        // tweets are expected.
        StandInApp.waitUntil(() -> tweets.getAdapter() != null && tweets.getAdapter().getCount() == 3);
        // The toolbar subtitle shows the hashtag the feed follows.
        assertEquals("#ExpoDemo", feed.getToolbar().getSubtitle().toString());

        // The FAB becomes visible only later, so it is polled before the click.
        StandInApp.waitUntil(() -> feed.getFab().getVisibility() == View.VISIBLE);
        EventScreens.click(feed.getFab());
        // Without a session, the login is started from the snackbar action, not from the FAB
        // itself.
        EventScreens.click(feed.findViewById(R.id.snackbar_action));

        TwitterLoginActivity login = OpenedEvent.start(app, shadowOf(feed).getNextStartedActivity());
        login.findViewById(R.id.login_button).performClick();
        // The refusal finishes the login activity synchronously, so no polling is needed here.
        assertTrue(login.isFinishing());
        assertEquals("Twitter sign-in is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withASessionTheFabOpensTheComposer() throws Exception {
        TwitterFeedActivity feed = OpenedEvent.open(app).drawer("Twitter");
        // The session is set after the feed opens, and the FAB is still expected to open the
        // composer.
        Twitter.getSessionManager().setActiveSession(new TwitterSession("expo_fan"));
        try {
            StandInApp.waitUntil(() -> feed.getFab().getVisibility() == View.VISIBLE);
            EventScreens.click(feed.getFab());

            assertEquals(ComposerActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The session manager is global, so the session is cleared in finally to keep a
            // failure from leaving later tests logged in.
            Twitter.getSessionManager().setActiveSession(null);
        }
    }
}
