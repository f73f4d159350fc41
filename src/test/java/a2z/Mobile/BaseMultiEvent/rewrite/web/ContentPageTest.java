/*
 * Exercises the web-backed pages reached from event 2591's navigation. These are the native
 * content page, a content page, the walking map, and a Content entry whose value links to an
 * exhibitor. Most tests open the event with OpenEvent.homeIntent, build each page with
 * OpenEvent.navigationIntent for an entry type and start it through the app rule. loadedUrl then
 * polls the page's shadow WebView for what it loaded. The native page is expected to write its
 * menu HTML into a local file inside a template, and to open even while its PublicMenu row is
 * still missing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.EventInfoActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.OpenEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.walkingmap.WalkingMapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage.NativeContentPageActivity;
import a2z.Mobile.Event2591.R;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.webkit.WebView;

import com.squareup.sqlbrite.BriteDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The pages that navigation entries of an opened event (2591) show: a page of the event's own
 * content and its PDF link, a web page, the walking map, and a content link that opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {

    @Rule
    public final StandInApp app = new StandInApp();

    /**
     * Blocks until the page's WebView has loaded some URL and returns the latest one; a page that
     * never loads fails inside waitUntil.
     */
    private static String loadedUrl(WebPageActivity page) {
        WebView web = page.findViewById(R.id.web_view);
        StandInApp.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void aNativePageIsItsMenuHtmlInTheTemplate() throws Exception {
        OpenEvent.homeIntent(app, "2591");

        NativeContentPageActivity page = app.start(NativeContentPageActivity.class, OpenEvent.navigationIntent("NativeContentPage")).get();

        String url = loadedUrl(page);
        // The page loads a local file named after menu id 1.
        assertTrue(url, url.startsWith("file:") && url.endsWith("/1.html"));
        String html = new String(Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath()), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<h2>Visitor Guide</h2>") && html.contains("<html>"));
        // The file is read back from disk; the template placeholder must have been replaced by the
        // menu's HTML.
        assertFalse(html.contains("actual_content_goes_here"));
    }

    @Test
    public void aNativePageOpensBeforeItsContentIsThereAndShowsItWhenItComes() throws Exception {
        OpenEvent.homeIntent(app, "2591");
        // This is the app's own database for event 2591, so changes here are seen by the running
        // page.
        BriteDatabase database = EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase("2591");
        ContentValues row = new ContentValues();
        // Menu row 1 is copied before the delete, so the worker thread can insert it back
        // unchanged.
        try (Cursor cursor = database.query("SELECT * FROM PublicMenu WHERE MenuID = ?", "1")) {
            cursor.moveToFirst();
            DatabaseUtils.cursorRowToContentValues(cursor, row);
        }
        database.delete("PublicMenu", "MenuID = ?", "1");
        CountDownLatch opened = new CountDownLatch(1);
        AtomicBoolean waited = new AtomicBoolean();
        // The worker waits up to five seconds for the page to be started and records whether it
        // timed out; only then does it restore the row.
        Thread content = new Thread(() -> {
            try {
                waited.set(!opened.await(5, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            database.insert("PublicMenu", row);
        });
        content.start();

        // The start must return while the row is still missing. countDown follows it, so a start
        // that waited for the content would only get it after the worker's timeout, which sets
        // waited.
        NativeContentPageActivity page = app.start(NativeContentPageActivity.class, OpenEvent.navigationIntent("NativeContentPage")).get();
        opened.countDown();

        assertFalse("the page waited for its content", waited.get());
        // The join ensures the row is back before the loaded URL is checked.
        content.join();
        assertTrue(loadedUrl(page).endsWith("/1.html"));
    }

    @Test
    public void aTapOnTheVisitorGuidesPdfLinkOpensAPdfViewer() throws Exception {
        NativeContentPageActivity page = OpenedEvent.open(app).drawer("NativeContentPage");
        WebView web = page.findViewById(R.id.web_view);
        String html = new String(Files.readAllBytes(new File(Uri.parse(loadedUrl(page)).getPath()).toPath()), StandardCharsets.UTF_8);
        // The first href ending in .pdf in the generated HTML is taken as the PDF link.
        Matcher link = Pattern.compile("href=\"([^\"]+\\.pdf)\"").matcher(html);
        assertTrue(html, link.find());

        // The page's WebViewClient is called directly, as the WebView would be on a tap. Returning
        // true means the page handled the URL itself instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));

        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The page handles the link by starting an ACTION_VIEW for application/pdf, with the link
        // itself as data.
        assertEquals(Uri.parse(link.group(1)), viewer.getData());
    }

    @Test
    public void aContentEntryShowsItsWebPageAndTheWalkingMapOpens() {
        OpenEvent.homeIntent(app, "2591");

        ContentPageActivity page = app.start(ContentPageActivity.class, OpenEvent.navigationIntent("Content")).get();
        // Both pages are started before either is checked, and each has its own WebView.
        WalkingMapActivity map = app.start(WalkingMapActivity.class, OpenEvent.navigationIntent("WalkingMap")).get();

        assertEquals("http://www.eventapp.example/EventApp/2591/venue.html", loadedUrl(page));
        assertEquals("Walking Map", map.getSupportActionBar().getTitle().toString());
        assertEquals("http://www.eventapp.example/EventApp/2591/walkingmap.html", loadedUrl(map));
    }

    @Test
    public void aContentEntryWithALinkToAnExhibitorOpensItsProfile() throws Exception {
        // Turns the Content entry's value into an exhibitor link with boothid 12 on the server,
        // before the event opens and loads it.
        app.server().changeDatabase("2591", "UPDATE Navigation SET Value = ? WHERE Type = ?",
                "https://www.eventapp.example/ebooth?boothid=12", "Content");
        OpenEvent.homeIntent(app, "2591");

        // For such a value, navigationIntent is expected to resolve to the exhibitor profile with
        // an int boothid extra instead of a web page.
        Intent content = OpenEvent.navigationIntent("Content");

        assertEquals(ExhibitorProfileActivity.class.getName(), content.getComponent().getClassName());
        assertEquals(12, content.getIntExtra("boothid", 0));
        // Starting the profile from that intent must not throw.
        app.start(ExhibitorProfileActivity.class, content);
    }
}
