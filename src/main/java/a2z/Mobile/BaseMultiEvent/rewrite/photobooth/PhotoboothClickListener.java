/*
 * Click handler bound to one PhotoboothActivity; each click calls its openLogin with the clicked
 * view, and create is the only way to build one, since the constructor is private.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import android.view.View;

final class PhotoboothClickListener implements View.OnClickListener {
    private final PhotoboothActivity activity;

    private PhotoboothClickListener(PhotoboothActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PhotoboothActivity activity) {
        return new PhotoboothClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.openLogin(v);
    }
}
