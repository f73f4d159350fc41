/*
 * Checks that the event info screen renders the EventDescription setting's HTML as plain text. The
 * setting is rewritten in event 2591's database first. The event is then opened through
 * OpenEvent.homeIntent so the new value is synced. EventInfoActivity is started with the intent
 * the app builds for its EventInfo navigation entry, and the shown text is compared with the tags
 * removed and the entity decoded.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import static org.junit.Assert.assertEquals;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.Event2591.R;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The event info screen: the event's description setting, rendered from HTML.
 */
@RunWith(RobolectricTestRunner.class)
public class EventInfoTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void theDescriptionIsShownAsText() throws Exception {
        app.server().changeDatabase("2591", "UPDATE AppSettings SET MyValue = ? WHERE MyName = ?",
                "<p>Three days of <b>talks</b> &amp; exhibits.</p>", "EventDescription");
        OpenEvent.homeIntent(app, "2591");

        EventInfoActivity info = app.start(EventInfoActivity.class, OpenEvent.navigationIntent("EventInfo")).get();

        assertEquals("Three days of talks & exhibits.", ((TextView) info.findViewById(R.id.event_description)).getText().toString().trim());
    }
}
