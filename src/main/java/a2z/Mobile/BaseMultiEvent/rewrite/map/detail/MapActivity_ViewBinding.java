/*
 * Connects a MapActivity to its layout. The constructor finds the toolbar, app bar, WebView, swipe
 * layout and root coordinator by id under source, and stores each, cast to its type, in the
 * activity's fields. unbind nulls those fields and drops the target.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.Event2591.R;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  public MapActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field text is the description used when a view is missing or of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mapWebview = Utils.findRequiredViewAsType(source, R.id.map_webview, "field 'mapWebview'", WebView.class);
    target.mapSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.map_swipe_refresh, "field 'mapSwipeRefresh'", SwipeRefreshLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.appbar = null;
    target.mapWebview = null;
    target.mapSwipeRefresh = null;
    target.mainContent = null;

    this.target = null;
  }
}
