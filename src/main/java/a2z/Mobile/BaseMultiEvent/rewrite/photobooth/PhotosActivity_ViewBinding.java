/*
 * ButterKnife binding for PhotosActivity: the constructor looks up the toolbar, pager and
 * coordinator layout in the source view and assigns them to the activity's fields, and unbind sets
 * them back to null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.widget.HackyViewPager;
import a2z.Mobile.Event2591.R;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhotosActivity_ViewBinding<T extends PhotosActivity> implements Unbinder {
  protected T target;

  public PhotosActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so the layout must
    // contain all three IDs.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photosViewPager = Utils.findRequiredViewAsType(source, R.id.photos_view_pager, "field 'photosViewPager'", HackyViewPager.class);
    target.photosCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'photosCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.photosViewPager = null;
    target.photosCoordinatorLayout = null;

    this.target = null;
  }
}
