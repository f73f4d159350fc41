/*
 * Camera screen that decodes QR codes continuously and launches whatever the decoded text links
 * to. onCreate inflates the scanner into the inherited coordinator layout and registers
 * scanCallback; each onResume checks the camera permission and either resumes the camera or asks
 * for it, and a granted request restarts the activity. launchedText is shared between onResume and
 * scanCallback: it holds the last text that started an activity, so repeated decodes of the same
 * code launch nothing until the screen resumes again. The flashlight checkbox is hidden on devices
 * without a camera flash.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.qrscanner;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.util.DeepLinkIntents;
import a2z.Mobile.BaseMultiEvent.util.LinkMatcher;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.util.List;

/**
 * Scans QR codes continuously. A scanned web URL, or a content link that LinkMatcher matches, is
 * opened through DeepLinkIntents.
 */
public class QRScanner extends AbsDrawerActivity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener{
    /**
     * Paused in onPause and resumed only from applyThemeColor once the camera permission is
     * granted.
     */
    private CompoundBarcodeView barcodeView;
    private CheckBox flashlightToggle;
    /**
     * Last decoded text that started an activity; null means nothing has been launched since the
     * latest onResume.
     */
    private String launchedText;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onLoginStarted();
    }

    private void onLoginStarted() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the scanner layout becomes a child of the
        // parentCoordinatorLayout inherited from AbsDrawerActivity.
        final View layout = inflater.inflate(R.layout.activity_qr_scanner, parentCoordinatorLayout, true);

        barcodeView = ButterKnife.findById(layout, R.id.zxing_barcode_scanner);
        flashlightToggle = ButterKnife.findById(layout, R.id.switch_flashlight);
        TextView scannerText = ButterKnife.findById(layout, R.id.zxing_status_view);
        scannerText.setText(getLocalizedString(6523));
        // Continuous decoding keeps calling scanCallback for as long as the camera runs, often
        // with the same text many times, which is why launchedText exists.
        barcodeView.decodeContinuous(scanCallback);

        // no flashlight support here...
        if(!onForgotPasswordClicked()){
            flashlightToggle.setVisibility(View.GONE);
        }else{
            // The listener is attached only when a flash exists, so onClick never touches the
            // torch on devices without one.
            flashlightToggle.setOnClickListener(this);
        }

        // bring the app bar to the front on pre-Lollipop devices
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            parentAppBarLayout.bringToFront();
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
                // Before KITKAT, bringToFront alone does not redraw the new child order, so the
                // parent needs an explicit invalidate and requestLayout.
                parentCoordinatorLayout.invalidate();
                parentCoordinatorLayout.requestLayout();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing this on each resume lets the same code open its target again after the user
        // comes back from it.
        launchedText = null;
        // start the camera, asking for the permission first if it is missing
        applyThemeColor();
    }

    @Override protected void onPause() {
        super.onPause();
        // Releases the camera while the screen is not in front; the matching resume happens in
        // applyThemeColor.
        barcodeView.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees each key first; the activity handles a key only if the view does
        // not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Check if the device's camera has a Flashlight.
     * @return true if there is Flashlight, otherwise false.
     */
    private boolean onForgotPasswordClicked(){
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public void onClick(View v) {
        // Only the flashlight checkbox is handled; any other id does nothing.
        switch (v.getId()){
            case R.id.switch_flashlight:
                // A CheckBox toggles its state before calling its click listener, so isChecked
                // already gives the new torch state.
                if(flashlightToggle.isChecked()){
                    barcodeView.setTorchOn();
                }else{
                    barcodeView.setTorchOff();
                }
                break;
        }
    }

    // Shows a Snackbar with a button to request the camera permission, or requests it directly
    private void onAuthenticated() {
        // The rationale is shown only after an earlier denial; the indefinite Snackbar stays until
        // its action button requests the permission again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
            Snackbar.make(parentCoordinatorLayout, getLocalizedString(6509), Snackbar.LENGTH_INDEFINITE)
                    .setAction(getLocalizedString(6496), PermissionButtonListener.create(this))
                    .setActionTextColor(ThemeManager.getInstance().getColor("ThemeColor"))
                    .show();
        } else {
            // Request code 0 is the one onRequestPermissionsResult checks; if the user chose never
            // to be asked again, the system denies at once and the denial Snackbar appears.
            ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.CAMERA}, 0);
        }
    }

    void onRequestPermissionClick(View v) {
        // Same request as the direct path in onAuthenticated, with the same request code 0.
        ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.CAMERA}, 0);
    };

    private void applyThemeColor(){
        // Runs on every resume, so a permission revoked while the screen was away is noticed
        // before the camera starts.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            onAuthenticated();
        } else {
            barcodeView.resume();
        }
    }

    private BarcodeCallback scanCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (result.getText() != null) {
                barcodeView.setStatusText(result.getText());
                // The analytics event is sent for every decode, including repeats of an already
                // launched code, since it comes before the launchedText check.
                AnalyticsTracker.getInstance(QRScanner.this).trackEvent(AnalyticsEvent2.builder()
                        .setCategory("QRScan")
                        .setAction("Custom")
                        .setLabel("QRScanner")
                        .setScreen("QRScanner")
                        .setValue(result.getText()).build());
                Intent i = null;
                // Web URLs are checked first. Other text opens something only when
                // LinkMatcher.match returns non-null, and if neither applies i stays null and no
                // activity starts.
                if(Patterns.WEB_URL.matcher(result.getText()).matches()) {
                    i = DeepLinkIntents.buildContentIntent(
                            result.getText(), QRScanner.this, true, null);
                }else if(LinkMatcher.match(result.getText()) != null){
                    i = DeepLinkIntents.buildContentIntent(
                            result.getText(), QRScanner.this, false, null);
                }

                // Example: a code held in front of the camera decodes many times; the first decode
                // starts the activity and sets launchedText, and the later ones match it and are
                // skipped.
                if(i != null && !result.getText().equals(launchedText)) {
                    launchedText = result.getText();
                    i.putExtra("animate_exit", true);
                    startActivity(i);
                    overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
//             ignore this
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // Exactly one permission was requested, so a granted result is a one-element array; an
            // empty array from an interrupted request goes to the denial branch.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Replaces this instance with a fresh one from the same intent, which rebuilds the
                // view and resumes the camera now that the permission is held.
                finish();
                startActivity(getIntent());
            } else {
                // On denial the camera stays paused; the next onResume checks the permission and
                // asks again.
                Snackbar.make(parentCoordinatorLayout, getLocalizedString(6495), Snackbar.LENGTH_LONG).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void trackScreenView() {
        // The screen field carries the caller's referrer extra, or an empty string when the intent
        // has none.
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEvent2.builder()
                .setCategory("Load")
                .setAction("QRScanner")
                .setLabel("QRScanner")
                .setScreen(getIntent().hasExtra("referrer")
                        ? getIntent().getStringExtra("referrer") : "")
                .build());
    }
}
