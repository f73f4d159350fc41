/*
 * Click handler whose permission name is fixed at creation, so each rationale gets its own
 * instance; every click sends that same name and the clicked view to PhotoboothActivity, and the
 * private constructor leaves create as the only way in.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import android.view.View;

/**
 * Binds one permission to a click and forwards both to onPermissionRationaleAccepted.
 */
final class PhotoboothItemClickListener implements View.OnClickListener {
    private final PhotoboothActivity activity;
    private final String permission;

    private PhotoboothItemClickListener(PhotoboothActivity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
    }

    public static View.OnClickListener create(PhotoboothActivity activity, String permission) {
        return new PhotoboothItemClickListener(activity, permission);
    }

    @Override
    public void onClick(View v) {
        activity.onPermissionRationaleAccepted(permission, v);
    }
}
