/*
 * Snackbar action handler for PhotosActivity's storage rationale: each click calls
 * requestStoragePermission with the clicked view, which starts the permission request.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import android.view.View;

final class PhotosPermissionClickListener implements View.OnClickListener {
    private final PhotosActivity activity;

    private PhotosPermissionClickListener(PhotosActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PhotosActivity activity) {
        return new PhotosPermissionClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.requestStoragePermission(v);
    }
}
