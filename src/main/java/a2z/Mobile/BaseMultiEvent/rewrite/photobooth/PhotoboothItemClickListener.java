package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import android.view.View;

/**
 * Binds one photo URL to a click and forwards both to onPermissionRationaleAccepted; the field
 * named presenter holds the activity.
 */
final class PhotoboothItemClickListener implements View.OnClickListener {
    private final PhotoboothActivity presenter;
    private final String photoUrl;

    private PhotoboothItemClickListener(PhotoboothActivity presenter, String photoUrl) {
        this.presenter = presenter;
        this.photoUrl = photoUrl;
    }

    public static View.OnClickListener create(PhotoboothActivity presenter, String photoUrl) {
        return new PhotoboothItemClickListener(presenter, photoUrl);
    }

    @Override
    public void onClick(View v) {
        presenter.onPermissionRationaleAccepted(photoUrl, v);
    }
}
