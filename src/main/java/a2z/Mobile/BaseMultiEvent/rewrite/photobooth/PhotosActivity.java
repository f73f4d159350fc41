/*
 * Pages through a list of photo URLs passed in by the caller and offers a share action. onCreate
 * builds the pager only when both the urls and start extras are present, with each page a
 * PhotoViewFragment. Sharing first checks the write-storage permission, shows a rationale or
 * requests it, and once granted saves the current page's bitmap to the media store and sends it
 * through a chooser. finish always returns the current page index and the adapter type to the
 * caller.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.widget.HackyViewPager;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class PhotosActivity extends android.support.v7.app.AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.photos_view_pager) HackyViewPager photosViewPager;
    @BindView(R.id.main_content) CoordinatorLayout photosCoordinatorLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Stays null when the urls or start extra is missing.
     */
    PhotosPagerAdapter photosAdapter;
    /**
     * Same list the adapter pages over; shareImage uses it to find the current page's URL.
     */
    ArrayList<String> photoUrls;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        // Must follow setContentView so the bound views exist; setupToolbar then uses toolbar.
        ButterKnife.bind(this);
        setupToolbar();

        // Without both extras no adapter is set and photoUrls stays null.
        if (getIntent().hasExtra("urls") && getIntent().hasExtra("start")) {
            photoUrls = getIntent().getStringArrayListExtra("urls");
            photosAdapter = new PhotosPagerAdapter(getSupportFragmentManager(), photoUrls);
            photosViewPager.setAdapter(photosAdapter);
            photosViewPager.setOffscreenPageLimit(0);
            // Scrolls smoothly to the start page the caller chose.
            photosViewPager.setCurrentItem(getIntent().getIntExtra("start", 0), true);
        }
    }


    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photos, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                checkPermissionAndShare();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Handled items also reach super, and its return value is what the menu system gets.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Each exit, including up navigation through onBackPressed, sets the result before finishing.
     */
    @Override public void finish() {
        set_resultWithPosition();
        super.finish();
    }

    /**
     * The result always carries new_position; an adapter_type of my_photos or photo_gallery adds a
     * true flag under that same name, any other value adds nothing. E.g. adapter_type "my_photos"
     * on page 3 returns new_position 3 and my_photos true.
     */
    private void set_resultWithPosition() {
        Intent result = new Intent();
        result.putExtra("new_position", photosViewPager.getCurrentItem());
        if (getIntent().hasExtra("adapter_type")) {
            switch (getIntent().getStringExtra("adapter_type")) {
                case "my_photos":
                    result.putExtra("my_photos", true);
                    break;
                case "photo_gallery":
                    result.putExtra("photo_gallery", true);
                    break;
            }
        }
        setResult(RESULT_OK, result);
    }


    private void shareImage() {
        final String shareTag = getIntent().hasExtra("key_share_tag") ? getIntent().getStringExtra("key_share_tag") : "";
        // findViewWithTag returns null when no view in the pager has the current URL as its tag.
        PhotoView photoView = (PhotoView) photosViewPager.findViewWithTag(photoUrls.get(photosViewPager.getCurrentItem()));
        if (photoView == null) {
            Toast.makeText(PhotosActivity.this, MessageFormatter.getInstance(PhotosActivity.this).getMessage(6058), Toast.LENGTH_SHORT).show();
            return;
        }

        // Null here means the media store insert failed, even after the retry in saveBitmapToUri;
        // both failures show the same message.
        Uri bimapUri = saveBitmapToUri(photoView);
        if (bimapUri == null) {
            Toast.makeText(PhotosActivity.this, MessageFormatter.getInstance(PhotosActivity.this).getMessage(6058), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, bimapUri);
        share.putExtra(Intent.EXTRA_TEXT, shareTag);
        // Lets the receiving app read the media store URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("image/*");
        startActivity(Intent.createChooser(share, "Share Image"));
    }



    private void setupToolbar() {
        // Uses the toolbar as the action bar.
        setSupportActionBar(toolbar);
        // Alpha 0 makes the toolbar background fully transparent; the check covers a toolbar with
        // no background.
        if (toolbar.getBackground() != null) {
            toolbar.getBackground().setAlpha(0);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    /**
     * The view's drawable must be a BitmapDrawable or the cast throws. insertImage returns null
     * when it fails; the insert is then tried once more, only if the camera directory had to be
     * created.
     */
    private Uri saveBitmapToUri(ImageView imageView) {
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        String path = MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), bitmap, "Image Description", null);
        if (TextUtils.isEmpty(path)) {
            if (ensureCameraDirectory()) {
                path = MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), bitmap, "Image Description", null);
            }
        }
        return TextUtils.isEmpty(path) ? null : Uri.parse(path);
    }

    /**
     * Returns true only when DCIM/Camera was missing and mkdirs created it; an existing directory
     * or a null storage directory gives false, which skips the retry.
     */
    private boolean ensureCameraDirectory() {
        final File externalDirectory = Environment.getExternalStorageDirectory();
        if (externalDirectory != null) {
            final File cameraDirectory = new File(externalDirectory, "DCIM/Camera");
            if (!cameraDirectory.exists()) {
                return cameraDirectory.mkdirs();
            }
        }
        return false;
    }


    /**
     * Entry point for the share menu item and for a granted permission result; it shares only once
     * WRITE_EXTERNAL_STORAGE is held.
     */
    private void checkPermissionAndShare() {
        if (ActivityCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showStoragePermissionRationale();
        } else {
            shareImage();
        }
    }


    private void showStoragePermissionRationale() {
        // When a rationale is due, an indefinite Snackbar explains it, its action requests the
        // permission through PhotosPermissionClickListener, and the action text takes the theme
        // color.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
            Snackbar
                    .make(photosCoordinatorLayout, MessageFormatter.getInstance(this).getMessage(6472), Snackbar.LENGTH_INDEFINITE)
                    .setAction(MessageFormatter.getInstance(this).getMessage(6474), PhotosPermissionClickListener.create(this))
                    .setActionTextColor(ThemeManager.getInstance().getColor("ThemeColor"))
                    .show();
        } else {
            // Storage permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    /**
     * Called from the rationale Snackbar's action, with view unused; it uses request code 1, the
     * code onRequestPermissionsResult checks.
     */
    void requestStoragePermission(View view) {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
    }


    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // A single granted result goes back through checkPermissionAndShare, which now passes
            // its check and shares; a denial, or the empty arrays of a cancelled request, shows a
            // long Snackbar.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.checkPermissionAndShare();
            } else {
                Snackbar.make(photosCoordinatorLayout, MessageFormatter.getInstance(this).getMessage(6473), Snackbar.LENGTH_LONG).show();
            }
        } else {
            // Other request codes go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Keeps the given list by reference rather than copying it.
     */
    static class PhotosPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
        private List<String> photoUrls;

        public PhotosPagerAdapter(FragmentManager fragmentManager, List<String> photoUrls) {
            super(fragmentManager);
            this.photoUrls = photoUrls;
        }

        // Fragment shown for the page at the given position.
        @Override
        public Fragment getItem(int position) {
            // A new fragment is made on each request; FragmentStatePagerAdapter saves the state of
            // pages it drops and destroys their fragments.
            return PhotoViewFragment.newInstance(photoUrls.get(position));
        }

        // Number of pages.
        @Override
        public int getCount() {
            return photoUrls.size();
        }
    }
}
