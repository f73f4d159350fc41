/*
 * Screen for an event photo booth: a single horizontal row of the user's own photos and a
 * multi-column gallery, each backed by a PhotoBoothAdapter that the presenter fills through
 * showMyPhotos and showThumbnails. Adding a photo runs from the floating button through a stored
 * contact-id check, a bottom sheet offering camera or gallery, and the camera permission request,
 * then on to CameraActivity, whose result URI goes to presenter.uploadPhoto. Tapping a photo opens
 * PhotosActivity with that adapter's URL list, and its result scrolls the matching list. frameUrl
 * and shareTag, pushed in by the presenter, ride along on those intents, and the available flag
 * set by the licence check gates the button.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseMvpActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginActivity;
import a2z.Mobile.BaseMultiEvent.util.EncodingUtils;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.widget.GridSpacingItemDecoration;
import a2z.Mobile.Event2591.R;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.desmond.squarecamera.CameraActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class PhotoboothActivity extends BaseMvpActivity<PhotoboothPresenter, PhotoboothContract.PhotoboothView> implements PhotoBoothAdapter.OnPhotoClickListener, PhotoboothContract.PhotoboothView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Frame image URL from setSquareImageUrl, passed to CameraActivity as "frame_url"; it stays
     * null until the presenter supplies it.
     */
    private String frameUrl;
    private PhotoBoothAdapter myPhotosAdapter;
    private TextView myPhotosLabel;
    private RecyclerView myPhotosRecycler;
    private PhotoBoothAdapter photoGalleryAdapter;
    private TextView photoGalleryLabel;
    private RecyclerView photoGalleryRecycler;
    private PhotoboothPresenter presenter;
    /**
     * Set by setCaptionHashtag and sent to PhotosActivity as "key_share_tag".
     */
    private String shareTag;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Starts true; createPresenterFactory clears it when the encoded licence is empty, and showFab
     * reads it.
     */
    private boolean available = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored entirely, and super.onActivityResult is not
        // called for it either.
        if (resultCode == RESULT_OK) {
            // 420 is the code that openCamera and the gallery branch both use to start
            // CameraActivity, so photos from both paths arrive here and their URI is handed to the
            // presenter for upload.
            if (requestCode == 420) {
                this.presenter.uploadPhoto(data.getData());
            } else if (requestCode == 222) {
                // 222 comes back from PhotosActivity, opened in onPhotoClick. The extra naming a
                // list picks which recycler to scroll, and photo_gallery is checked first; a
                // missing position reads as -1 and scrolls nothing.
                if (data.hasExtra("new_position") && data.hasExtra("photo_gallery")) {
                    int newPosition = data.getIntExtra("new_position", -1);
                    if (newPosition != -1) {
                        this.photoGalleryRecycler.scrollToPosition(newPosition);
                    }
                } else if (data.hasExtra("new_position") && data.hasExtra("my_photos")) {
                    int newPosition = data.getIntExtra("new_position", -1);
                    if (newPosition != -1) {
                        this.myPhotosRecycler.scrollToPosition(newPosition);
                    }
                }
            } else if (requestCode == 111) {
                // 111 is the gallery chooser. The picked content URI is not uploaded directly but
                // passed to CameraActivity as "file_url" along with the frame, so it returns
                // through the 420 branch.
                Uri fileUri = data.getData();
                if (NetworkUtils.isOnline()) {
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("file_url", fileUri);
                    intent.putExtra("frame_url", this.frameUrl);
                    startActivityForResult(intent, 420);
                } else {
                    // The offline notice stays until it is dismissed.
                    Snackbar.make(this.parentCoordinatorLayout, String.format("%s. %s", new Object[]{getLocalizedString(6016), getLocalizedString(6055)}), Snackbar.LENGTH_INDEFINITE).show();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run first so that parentCoordinatorLayout exists, and the layout is
        // attached to it; bindViews must fill the fields before setupRecyclers and applyLabels use
        // them.
        bindViews(((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_photobooth, this.parentCoordinatorLayout, true));
        setupRecyclers();
        applyLabels();
    }

    private void bindViews(View view) {
        this.swipeRefresh = (SwipeRefreshLayout) ButterKnife.findById(view, R.id.photos_swipe_refresh);
        this.photoGalleryRecycler = (RecyclerView) ButterKnife.findById(view, R.id.photo_gallery);
        this.myPhotosRecycler = (RecyclerView) ButterKnife.findById(view, R.id.my_photos);
        this.myPhotosLabel = (TextView) ButterKnife.findById(view, R.id.my_photos_label);
        this.photoGalleryLabel = (TextView) ButterKnife.findById(view, R.id.photo_gallery_label);
        getFab().setImageResource(R.drawable.ic_add_photo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showNetworkWarning();
        // Posting queues the runnable on the button's message queue, so it runs on a later turn of
        // the UI thread rather than inside onResume.
        getFab().post(ActivityRunnable.create(this));
    }

    void showFab() {
        if (available) {
            getFab().show();
        }
    }

    /**
     * Without a licence the photo booth has nothing to offer: the add-photo button stays hidden.
     */
    void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public void onPrimaryActionClick() {
        // The contact id is read from the preferences kept for the current event id.
        String contactId = PreferenceStore.getInstance(this).getString(getEventId(), "contact_id");
        // Only a non-empty, all-digit id above zero passes. "42" opens the sheet, while "", "0" or
        // "-3" (the minus sign is not a digit) show the snackbar. A digit string beyond
        // Integer.MAX_VALUE makes Integer.valueOf throw NumberFormatException.
        if (!(!TextUtils.isEmpty(contactId) && TextUtils.isDigitsOnly(contactId) && Integer.valueOf(contactId).intValue() > 0)) {
            // Without a valid id, an indefinite snackbar offers a login action instead of the sheet.
            Snackbar.make(this.parentCoordinatorLayout, getLocalizedString(6427), Snackbar.LENGTH_INDEFINITE).setActionTextColor(Color.WHITE).setAction(getLocalizedString(6246), PhotoboothClickListener.create(this)).show();
            return;
        }
        // Each button's listener is created with this dialog so that the chosen handler can
        // dismiss it.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.photo_bottom_sheet);
        bottomSheetDialog.show();
        AppCompatButton cameraOpener = (AppCompatButton) bottomSheetDialog.findViewById(R.id.source_camera);
        AppCompatButton galleryOpener = (AppCompatButton) bottomSheetDialog.findViewById(R.id.source_gallery);
        TextView heading = (TextView) bottomSheetDialog.findViewById(R.id.source_heading_text);
        // Views missing from photo_bottom_sheet are skipped rather than failing, which leaves that
        // option without text or listener.
        if (heading != null) {
            heading.setText(getLocalizedString(6520));
        }
        if (cameraOpener != null) {
            cameraOpener.setText(getLocalizedString(6522));
            cameraOpener.setOnClickListener(BottomSheetOpenClickListener.create(this, bottomSheetDialog));
        }
        if (galleryOpener != null) {
            galleryOpener.setText(getLocalizedString(6521));
            galleryOpener.setOnClickListener(BottomSheetSelectClickListener.create(this, bottomSheetDialog));
        }
    }

    void onCameraOptionClick(BottomSheetDialog bottomSheetDialog, View v) {
        String permission = Manifest.permission.CAMERA;
        // The sheet is dismissed first, on every path. After that, a granted permission opens the
        // camera, a case where the platform advises a rationale shows the snackbar, and otherwise
        // the permission is requested outright.
        bottomSheetDialog.dismiss();
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                showPermissionRationale(permission);
            } else {
                requestCameraPermission(permission);
            }
        } else {
            openCamera();
        }
    }

    void onGalleryOptionClick(BottomSheetDialog bottomSheetDialog, View v) {
        bottomSheetDialog.dismiss();
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Any image MIME type may be picked; the result arrives as request code 111.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 111);
    }

    void openLogin(View v) {
        Intent intent = new Intent(this, LoginActivity.class);
        // Flags the login screen as opened from the photo booth and passes the current navigation
        // value.
        intent.putExtra("from_photobooth", true);
        intent.putExtra("previous_navigation", getCurrentNavigation());
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    private void showPermissionRationale(String permission) {
        // The action requests the permission again.
        Snackbar.make(this.parentCoordinatorLayout, getLocalizedString(6429), Snackbar.LENGTH_LONG).setAction(getLocalizedString(6496), PhotoboothItemClickListener.create(this, permission)).setActionTextColor(Color.WHITE).show();
    }

    void onPermissionRationaleAccepted(String permission, View v) {
        // Goes back through request code 1, so a grant still ends in openCamera via
        // onRequestPermissionsResult.
        requestCameraPermission(permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the only one requestCameraPermission uses. The camera opens only when exactly
        // one result came back and it is PERMISSION_GRANTED; an empty array from a cancelled
        // request, or a denial, ends silently.
        switch (requestCode) {
            case 1:
                boolean cameraAccepted = false;
                if (grantResults.length == 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        cameraAccepted = true;
                    }
                }
                if (cameraAccepted) {
                    openCamera();
                    return;
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    private void requestCameraPermission(String permission) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
    }

    private void openCamera() {
        // The camera is started only while online. Offline, the indefinite snackbar joins two
        // localized strings as "first. second" and nothing starts.
        if (NetworkUtils.isOnline()) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("frame_url", this.frameUrl);
            startActivityForResult(intent, 420);
            return;
        }
        Snackbar.make(this.parentCoordinatorLayout, String.format("%s. %s", new Object[]{getLocalizedString(6016), getLocalizedString(6055)}), Snackbar.LENGTH_INDEFINITE).show();
    }

    /**
     * Sets both section headings from localized strings, so bindViews must have run first.
     */
    public void applyLabels() {
        this.myPhotosLabel.setText(getLocalizedString(6431));
        this.photoGalleryLabel.setText(getLocalizedString(6433));
    }

    private void setupRecyclers() {
        this.swipeRefresh.setOnRefreshListener(this);
        // span_count comes from resources, so the gallery column count can vary with the device
        // configuration.
        int spanCount = getResources().getInteger(R.integer.span_count);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // One horizontal span makes my photos a single row that scrolls sideways.
        GridLayoutManager myPhotosLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        GridLayoutManager photoGalleryLayoutManager = new GridLayoutManager(this, spanCount);
        this.myPhotosRecycler.setLayoutManager(myPhotosLayoutManager);
        this.photoGalleryRecycler.setLayoutManager(photoGalleryLayoutManager);
        // Both lists get the same spacing decoration, built from spanCount with gaps of 4.
        this.myPhotosRecycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, 4, false));
        this.photoGalleryRecycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, 4, false));
        // Cell side = (screen width - (spanCount + 1) gaps of 4) / spanCount, with integer
        // division: 1080 px and 3 spans give (1080 - 16) / 3 = 354. Both adapters use this side,
        // so own photos match gallery cells.
        int size = (screenWidth - ((spanCount + 1) * 4)) / spanCount;
        this.myPhotosAdapter = new PhotoBoothAdapter(this, "my_photos", size);
        this.photoGalleryAdapter = new PhotoBoothAdapter(this, "photo_gallery", size);
        this.myPhotosRecycler.setAdapter(this.myPhotosAdapter);
        // Only the gallery adapter is wrapped. The scale wrapper wraps the alpha wrapper, and the
        // recycler gets the outer one. myPhotosAdapter is set unwrapped.
        AlphaInAnimationAdapter photoAnimationAdapter = new AlphaInAnimationAdapter(this.photoGalleryAdapter);
        photoAnimationAdapter.setInterpolator(new OvershootInterpolator());
        ScaleInAnimationAdapter photoAlphaAdapter = new ScaleInAnimationAdapter(photoAnimationAdapter, 0.9f);
        photoAlphaAdapter.setInterpolator(new AccelerateDecelerateInterpolator());
        this.photoGalleryRecycler.setAdapter(photoAlphaAdapter);
        // Neither list dispatches nested scrolling to its parents.
        this.myPhotosRecycler.setNestedScrollingEnabled(false);
        this.photoGalleryRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected PresenterFactory<PhotoboothPresenter> createPresenterFactory() {
        // The licence setting is encoded and every '/' is turned into '_'; the result names the
        // preferences store handed to the factory.
        String pixelLicense = ThemeManager.getInstance().getSetting("PixeLicenseID");
        String breader = EncodingUtils.encode(pixelLicense).replace('/', '_');
        // An empty result shows a toast and hides the add button via setAvailable(false), yet the
        // factory is still built with that empty name.
        if (TextUtils.isEmpty(breader)) {
            Toast.makeText(this, getLocalizedString(6058), 1).show();
            setAvailable(false);
        }
        // Arguments in order: theme settings, this event's preferences, the application's ad
        // source, the licence-named preferences and the preference store itself.
        return new PhotoboothPresenterFactory(ThemeManager.getInstance(), PreferenceStore.getInstance(this).getPreferences(getEventId()), A2zApplication.getInstance().getAdSource(), PreferenceStore.getInstance(this).getPreferences(breader), PreferenceStore.getInstance(this));
    }

    @Override
    protected void onPresenterCreated(PhotoboothPresenter presenter) {
        // Until this runs, presenter is null, so onRefresh and the upload branch of
        // onActivityResult depend on it having happened.
        this.presenter = presenter;
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    @Override
    public void showMyPhotos(List<String> photos) {
        // Each call replaces the row's whole list; the same holds for the gallery below.
        this.myPhotosAdapter.setPhotos(photos);
    }

    @Override
    public void showThumbnails(List<String> photos) {
        this.photoGalleryAdapter.setPhotos(photos);
    }

    @Override
    public void setLoadingVisible(boolean refreshing) {
        // The change is posted to swipeRefresh's queue, so it runs later on the UI thread rather
        // than inside this call.
        this.swipeRefresh.post(PhotoboothStateRunnable.create(this, refreshing));
    }

    void setRefreshing(boolean refreshing) {
        // Null-checked so that a call before bindViews does nothing.
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
    }

    @Override
    public void setEmptyMessageVisible(boolean empty) {
        int labelVisibility;
        // Only the own-photos label and row change; the gallery keeps whatever visibility it has.
        int listVisibility = View.VISIBLE;
        TextView textView = this.myPhotosLabel;
        // The label and the row are hidden or shown together.
        if (empty) {
            labelVisibility = View.GONE;
        } else {
            labelVisibility = View.VISIBLE;
        }
        textView.setVisibility(labelVisibility);
        RecyclerView recyclerView = this.myPhotosRecycler;
        if (empty) {
            listVisibility = View.GONE;
        }
        recyclerView.setVisibility(listVisibility);
    }

    @Override
    public void setSquareImageUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    @Override
    public void setCaptionHashtag(String shareTag) {
        this.shareTag = shareTag;
    }

    @Override
    public void onPhotoClick(String tag, int position) {
        ArrayList<String> urls;
        // Any tag other than "photo_gallery" reads the own-photos list.
        if (tag.equals("photo_gallery")) {
            // Copied into a new ArrayList, the type putStringArrayListExtra requires, so the
            // intent carries a snapshot of the current items.
            urls = new ArrayList<>(this.photoGalleryAdapter.getItems());
        } else {
            urls = new ArrayList<>(this.myPhotosAdapter.getItems());
        }
        Intent intent = new Intent(this, PhotosActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("key_share_tag", this.shareTag);
        intent.putExtra("start", position);
        intent.putExtra("adapter_type", tag);
        // Started with code 222 so that the viewer's returned position scrolls this screen back in
        // onActivityResult.
        startActivityForResult(intent, 222);
    }

    @Override
    public void onRefresh() {
        // Each swipe asks the presenter to refresh, passing null.
        this.presenter.refresh(null);
    }
}
