/*
 * Tests of what the QR scanner opens for scanned text. scan reads the scanner's scanCallback field
 * through reflection and gives it a QR result. It returns the first started intent that names a
 * component, or null when none does.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The QR scanner of the opened event (2591): what a scanned code opens. The device has no
 * camera here, so a code reaches the scanner's callback as the barcode view hands it on.
 */
@RunWith(RobolectricTestRunner.class)
public class QRScannerTest {

    @Rule
    public final StandInApp app = new StandInApp();

    private static Intent scan(QRScanner scanner, String text) throws Exception {
        Field callback = QRScanner.class.getDeclaredField("scanCallback");
        // setAccessible lets the field be read whatever access it was declared with.
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scanner)).barcodeResult(
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        Intent next;
        // Intents without a component are skipped. A null result means the scan opened no screen.
        do { // past the camera permission requests, which name no screen
            next = shadowOf(scanner).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    @Test
    public void aScannedContentLinkOpensItsScreenAndAUrlItsWebPage() throws Exception {
        QRScanner scanner = OpenedEvent.open(app).drawer("QRReader");

        Intent session = scan(scanner, "a2z://session?sessionid=101");
        assertEquals(SessionDetailActivity.class.getName(), session.getComponent().getClassName());
        assertEquals(101, session.getIntExtra("sessionid", 0));
        // Scanning the same session code a second time opens nothing.
        assertNull(scan(scanner, "a2z://session?sessionid=101"));

        // A plain https address opens ContentPageActivity with the address passed unchanged in
        // "url".
        Intent page = scan(scanner, "https://www.eventapp.example/demo26/venue.html");
        assertEquals(ContentPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.eventapp.example/demo26/venue.html", page.getStringExtra("url"));
    }
}
