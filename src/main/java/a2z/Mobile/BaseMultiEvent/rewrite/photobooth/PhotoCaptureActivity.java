/*
 * Activity whose only work is inflating the activity_photo_capture layout in onCreate; it keeps no
 * fields and overrides nothing else.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.Event2591.R;

import android.os.Bundle;

public class PhotoCaptureActivity extends android.support.v7.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_capture);
    }
}
