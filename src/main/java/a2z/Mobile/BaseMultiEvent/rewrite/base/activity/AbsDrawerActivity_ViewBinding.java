/*
 * Connects an AbsDrawerActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's field, attaches click listeners that call the activity's
 * handlers and reads three dimensions; unbind reverses this. The binding keeps the three clickable
 * views itself, so unbind can clear their listeners after it nulls the activity's fields. The
 * source must contain every id used here, and unbind may run only once, since a second call
 * throws.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.ads.AdView;
import a2z.Mobile.Event2591.R;

import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the drawer screen's views and dimensions for every AbsDrawerActivity subclass, and routes
 * the fab, settings button and ad close clicks to it.
 */
public class AbsDrawerActivity_ViewBinding<T extends AbsDrawerActivity> implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View fabView;

  private View settingsButtonView;

  private View parentAdCloseView;

  public AbsDrawerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // source, so every layout a subclass uses must contain all these views.
    target.parentDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'parentDrawerLayout'", DrawerLayout.class);
    target.parentNavigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'parentNavigation'", NavigationView.class);
    target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'parentToolbar'", Toolbar.class);
    target.parentCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.parent_coordinator, "field 'parentCoordinatorLayout'", CoordinatorLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.parentAppBarLayout = Utils.findRequiredViewAsType(source, R.id.parent_appbar, "field 'parentAppBarLayout'", AppBarLayout.class);
    // The lookup and the cast are separate steps here because the untyped view is also kept for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.settings_button, "field 'settingsButton' and method 'onSettingsClick'");
    target.settingsButton = Utils.castView(view, R.id.settings_button, "field 'settingsButton'", ImageButton.class);
    settingsButtonView = view;
    // A debouncing listener ignores further clicks until the main thread has run the re-enable
    // step posted after the first click, so a fast double tap calls onSettingsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingsClick();
      }
    });
    target.navAd = Utils.findRequiredViewAsType(source, R.id.nav_ad, "field 'navAd'", AdView.class);
    target.parentAd = Utils.findRequiredViewAsType(source, R.id.parent_ad, "field 'parentAd'", AdView.class);
    view = Utils.findRequiredView(source, R.id.parent_ad_close, "field 'parentAdClose' and method 'onAdCloseClick'");
    target.parentAdClose = Utils.castView(view, R.id.parent_ad_close, "field 'parentAdClose'", ImageView.class);
    parentAdCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAdCloseClick();
      }
    });
    target.parentAdFrame = Utils.findRequiredViewAsType(source, R.id.parent_ad_frame, "field 'parentAdFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.navHeaderMasthead = Utils.findRequiredViewAsType(source, R.id.nav_header_masthead, "field 'navHeaderMasthead'", ImageView.class);
    target.navHeaderGradient = Utils.findRequiredViewAsType(source, R.id.nav_header_gradient, "field 'navHeaderGradient'", RelativeLayout.class);
    target.navHeaderLayout = Utils.findRequiredViewAsType(source, R.id.nav_header_layout, "field 'navHeaderLayout'", LinearLayout.class);
    target.navHeaderFramer = Utils.findRequiredViewAsType(source, R.id.nav_header_framer, "field 'navHeaderFramer'", FrameLayout.class);

    // fabElevation keeps the float from getDimension, while the other two are whole pixels from
    // getDimensionPixelSize; for example, 56.4px becomes 56.
    Resources res = source.getContext().getResources();
    target.fabElevation = res.getDimension(R.dimen.toolbar_elevation);
    target.navigationMenuViewMargin = res.getDimensionPixelSize(R.dimen.nav_header_height_minus_status_bar);
    target.navAdHeight = res.getDimensionPixelSize(R.dimen.tile_height);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentDrawerLayout = null;
    target.parentNavigation = null;
    target.parentToolbar = null;
    target.parentCoordinatorLayout = null;
    target.progressBar = null;
    target.parentAppBarLayout = null;
    target.settingsButton = null;
    target.navAd = null;
    target.parentAd = null;
    target.parentAdClose = null;
    target.parentAdFrame = null;
    target.fab = null;
    target.navHeaderMasthead = null;
    target.navHeaderGradient = null;
    target.navHeaderLayout = null;
    target.navHeaderFramer = null;

    // Each anonymous listener captured target in the constructor, so clearing the listeners drops
    // that hold on the activity.
    fabView.setOnClickListener(null);
    fabView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
    parentAdCloseView.setOnClickListener(null);
    parentAdCloseView = null;
  }
}
