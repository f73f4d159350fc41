/*
 * Stand-in for squarecamera's CameraActivity (not served by a registry this build can reach).
 * The host has no camera: given a picture in the "file_url" extra (a gallery pick) it returns that
 * picture; otherwise it "takes" a plain square picture (one solid colour) into the cache folder
 * and returns it. The result's data is the picture's Uri, with RESULT_OK.
 */
package com.desmond.squarecamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri picture = getIntent().getParcelableExtra("file_url");
        try {
            if (picture == null) {
                picture = takePicture();
            }
            setResult(RESULT_OK, new Intent().setData(picture));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Uri takePicture() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x1E, 0x88, 0xE5));
        File file = new File(getCacheDir(), "square_" + System.currentTimeMillis() + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
