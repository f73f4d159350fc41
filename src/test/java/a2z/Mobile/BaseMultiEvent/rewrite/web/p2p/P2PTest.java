/*
 * Covers P2PWebViewActivity as reached from the "Networking" and "Leaderboard" drawer entries.
 * Logged out, the page shows an alert whose positive button starts LoginActivity. That intent has
 * from_p2p set and carries the Navigation entry the page came from. Logged in as contact 1001, the
 * page's WebView loads the address the server returns, which carries that contact id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.EventScreens;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginActivity;
import a2z.Mobile.Event2591.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The networking and leaderboard pages of the opened event (2591): behind the login, then the
 * page whose address the server gives for the contact.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void loggedOutTheNetworkingPageOffersTheLogin() throws Exception {
        P2PWebViewActivity page = OpenedEvent.open(app).drawer("Networking");

        // The latest dialog is taken to be the page's login prompt.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EventScreens.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("from_p2p", false));
        // previous_navigation is a parcelable Navigation whose name is the drawer entry that
        // opened the page.
        assertEquals("Networking", ((Navigation) login.getParcelableExtra("previous_navigation")).getName());
    }

    @Test
    public void loggedInTheLeaderboardLoadsTheAddressTheServerGives() throws Exception {
        OpenedEvent event = OpenedEvent.open(app);
        // Logging in before the drawer opens the page means the page starts logged in and skips
        // the prompt.
        OpenedEvent.logIn();
        P2PWebViewActivity page = event.drawer("Leaderboard");
        WebView web = page.findViewById(R.id.web_view);

        // The address comes from a server call, so the loaded URL is polled before comparing.
        StandInApp.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://www.eventapp.example/EventApp/2591/leaderboard.html?contact=1001", shadowOf(web).getLastLoadedUrl());
    }
}
