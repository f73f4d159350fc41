/*
 * Fills the activity's toolbar, list, swipe-refresh and coordinator fields from its layout and
 * clears them on unbind. The constructor looks up each view by id and fails if one is missing or
 * of another class. unbind nulls the same four fields.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.Event2591.R;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EventListActivity_ViewBinding<T extends EventListActivity> implements Unbinder {
  /**
   * Generic over the activity type, so it binds any EventListActivity subclass.
   */
  protected T target;

  public EventListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.eventList = Utils.findRequiredViewAsType(source, R.id.eventList, "field 'eventList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.listSwipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.main_coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because the stored target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.eventList = null;
    target.swipeRefreshLayout = null;
    target.coordinatorLayout = null;
  }
}
