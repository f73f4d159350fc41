/*
 * Binds photoView and photoLoading of a PhotoViewFragment from the inflated layout when
 * constructed, and Utils.findRequiredViewAsType fails on a missing or mistyped view; unbind nulls
 * both fields and drops the target.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewFragment_ViewBinding<T extends PhotoViewFragment> implements Unbinder {
    protected T target;

    public PhotoViewFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
        target.photoLoading = Utils.findRequiredViewAsType(source, R.id.photo_loading, "field 'photoLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // Unbinding twice throws, since the first call already nulled target.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.photoView = null;
        t.photoLoading = null;
        this.target = null;
    }
}
