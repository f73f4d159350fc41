/*
 * Wires the six view fields of a Home365Activity from a root view by id, each through
 * Utils.findRequiredViewAsType. That call throws if a view is missing or has the wrong type, and
 * the description string names the field in the message. unbind reverses the wiring.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.rewrite.ads.AdView;
import a2z.Mobile.Event2591.R;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Home365Activity_ViewBinding<T extends Home365Activity> implements Unbinder {
  protected T target;

  public Home365Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.recyclerView365 = Utils.findRequiredViewAsType(source, R.id.recycler_view_365, "field 'recyclerView365'", RecyclerView.class);
    target.recylerviewBackground = Utils.findRequiredViewAsType(source, R.id.recylerview_background, "field 'recylerviewBackground'", ImageView.class);
    target.home365Coordinator = Utils.findRequiredViewAsType(source, R.id.parent_coordinator, "field 'home365Coordinator'", CoordinatorLayout.class);
    target.parentAd = Utils.findRequiredViewAsType(source, R.id.parent_ad, "field 'parentAd'", AdView.class);
    target.parentAdFrame = Utils.findRequiredViewAsType(source, R.id.parent_ad_frame, "field 'parentAdFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field and then the target drops all references this binding holds to the
    // views and the activity.
    target.banner = null;
    target.recyclerView365 = null;
    target.recylerviewBackground = null;
    target.home365Coordinator = null;
    target.parentAd = null;
    target.parentAdFrame = null;

    this.target = null;
  }
}
