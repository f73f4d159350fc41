/*
 * Binds the photo ImageView of a PhotoBoothAdapter.ViewHolder from its item view when constructed,
 * and Utils.findRequiredViewAsType fails if that view is missing or of another type; unbind clears
 * the field and then the target.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhotoBoothAdapter$ViewHolder_ViewBinding<T extends PhotoBoothAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public PhotoBoothAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind finds target already null and throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.photo = null;
        this.target = null;
    }
}
