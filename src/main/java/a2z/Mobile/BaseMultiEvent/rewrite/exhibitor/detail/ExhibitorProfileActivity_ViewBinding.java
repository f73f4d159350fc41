/*
 * Wires ExhibitorProfileActivity's layout to its fields and click handlers. The constructor looks
 * up each required view in source, stores it on the target, and attaches listeners that forward
 * clicks to the activity's methods. Views that serve only as click sources are kept in this
 * object's own fields, so unbind can remove their listeners later. unbind clears every target
 * field, detaches every listener and nulls target, so it can run once per binding; a second call
 * throws. The constructor must run once the layout is present in source, because each lookup fails
 * when its id is absent.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event2591.R;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsTextView;

/**
 * T lets a subclass of ExhibitorProfileActivity be bound, reusing the same inherited fields.
 */
public class ExhibitorProfileActivity_ViewBinding<T extends ExhibitorProfileActivity> implements Unbinder {
  /**
   * Null after unbind; unbind uses that null to detect a repeated call.
   */
  protected T target;

  /**
   * Same view as target.fab. It is kept here because unbind nulls target.fab before it removes the
   * click listener.
   */
  private View fabButton;

  /**
   * Same view as target.companyEmail, held for the same reason as fabButton; companyWebsiteView
   * and companyPhoneView follow the same pattern.
   */
  private View companyEmailView;

  private View companyWebsiteView;

  private View companyPhoneView;

  /**
   * The map, notes, calendar and visited controls have no target field, so these references are
   * the only way unbind reaches them. Each action has an sv and a tb view bound to the same
   * handler.
   */
  private View mapItSvView;

  private View mapItTbView;

  private View notesTbView;

  private View notesSvView;

  private View calendarTbView;

  private View calendarSvView;

  private View visitedSvView;

  private View visitedTbView;

  public ExhibitorProfileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the description, when the id is
    // missing or the view has another class.
    target.expandedTitlebar = Utils.findRequiredViewAsType(source, R.id.expanded_titlebar, "field 'expandedTitlebar'", LinearLayout.class);
    View view;
    // A view that is both a field and a click source is found once, then cast. Its description
    // names both, so a missing id reports the field and the handler together.
    view = Utils.findRequiredView(source, R.id.fab_exhibitor_fav, "field 'fab' and method 'onExhibitorFabClick'");
    target.fab = Utils.castView(view, R.id.fab_exhibitor_fav, "field 'fab'", FloatingActionButton.class);
    fabButton = view;
    // The debouncing listener ignores a click arriving before the previous one has been handled,
    // so a quick double tap runs onExhibitorFabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExhibitorFabClick();
      }
    });
    target.exhibitorActions = Utils.findRequiredViewAsType(source, R.id.exhibitor_actions, "field 'exhibitorActions'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.exhibitorActionsToolbar = Utils.findRequiredViewAsType(source, R.id.exhibitor_actions_toolbar, "field 'exhibitorActionsToolbar'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.exhibitor_subtitle, "field 'subtitle'", TextView.class);
    target.exhibitorLogo = Utils.findRequiredViewAsType(source, R.id.exhibitor_logo, "field 'exhibitorLogo'", ImageView.class);
    target.mapItIcon = Utils.findRequiredViewAsType(source, R.id.mapit_icon, "field 'mapItIcon'", ImageView.class);
    target.calendarIcon = Utils.findRequiredViewAsType(source, R.id.calendar_icon, "field 'calendarIcon'", ImageView.class);
    target.visitedIcon = Utils.findRequiredViewAsType(source, R.id.visited_icon, "field 'visitedIcon'", ImageView.class);
    target.notesIcon = Utils.findRequiredViewAsType(source, R.id.notes_icon, "field 'notesIcon'", ImageView.class);
    target.visitedIconToolbar = Utils.findRequiredViewAsType(source, R.id.visited_icon_tb, "field 'visitedIconToolbar'", IconicsTextView.class);
    target.detailBody = Utils.findRequiredViewAsType(source, R.id.exhibitor_detail_body, "field 'detailBody'", DetailWebView2.class);
    target.exhibitorLogoCard = Utils.findRequiredViewAsType(source, R.id.exhibitor_logo_card, "field 'exhibitorLogoCard'", CardView.class);
    target.exhibitorContactCard = Utils.findRequiredViewAsType(source, R.id.exhibitor_contact_card, "field 'exhibitorContactCard'", CardView.class);
    // Email, website and phone all call target.onClick with the clicked view p0, so the activity
    // tells them apart by that view.
    view = Utils.findRequiredView(source, R.id.company_email, "field 'companyEmail' and method 'onClick'");
    target.companyEmail = Utils.castView(view, R.id.company_email, "field 'companyEmail'", TextView.class);
    companyEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_website, "field 'companyWebsite' and method 'onClick'");
    target.companyWebsite = Utils.castView(view, R.id.company_website, "field 'companyWebsite'", TextView.class);
    companyWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_phone, "field 'companyPhone' and method 'onClick'");
    target.companyPhone = Utils.castView(view, R.id.company_phone, "field 'companyPhone'", TextView.class);
    companyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Labels get no listener, so unbind only nulls them.
    target.mapItSvLabel = Utils.findRequiredViewAsType(source, R.id.map_it_sv_label, "field 'mapItSvLabel'", TextView.class);
    target.calendarSvLabel = Utils.findRequiredViewAsType(source, R.id.calendar_sv_label, "field 'calendarSvLabel'", TextView.class);
    target.notesSvLabel = Utils.findRequiredViewAsType(source, R.id.notes_sv_label, "field 'notesSvLabel'", TextView.class);
    target.visitedSvLabel = Utils.findRequiredViewAsType(source, R.id.visited_sv_label, "field 'visitedSvLabel'", TextView.class);
    // A view bound by method only: the description names just the handler, and the reference goes
    // into this binding's own field rather than the target.
    view = Utils.findRequiredView(source, R.id.map_it_sv, "method 'onMapItClick'");
    mapItSvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapItClick();
      }
    });
    // The tb control calls onMapItClick too, so both map controls do the same thing; the notes,
    // calendar and visited pairs below follow this pattern.
    view = Utils.findRequiredView(source, R.id.map_it_tb, "method 'onMapItClick'");
    mapItTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapItClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notes_tb, "method 'onNotesClick'");
    notesTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notes_sv, "method 'onNotesClick'");
    notesSvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesClick();
      }
    });
    // Both calendar views call onMeetingClick.
    view = Utils.findRequiredView(source, R.id.calendar_tb, "method 'onMeetingClick'");
    calendarTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMeetingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_sv, "method 'onMeetingClick'");
    calendarSvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMeetingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.visited_sv, "method 'onVisitedClick'");
    visitedSvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.visited_tb, "method 'onVisitedClick'");
    visitedTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitedClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and checked first, so a second unbind throws
    // IllegalStateException before touching the already nulled view fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these drops the activity's references to the bound views.
    target.expandedTitlebar = null;
    target.fab = null;
    target.exhibitorActions = null;
    target.mainContent = null;
    target.nestedScrollView = null;
    target.exhibitorActionsToolbar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.title = null;
    target.subtitle = null;
    target.exhibitorLogo = null;
    target.mapItIcon = null;
    target.calendarIcon = null;
    target.visitedIcon = null;
    target.notesIcon = null;
    target.visitedIconToolbar = null;
    target.detailBody = null;
    target.exhibitorLogoCard = null;
    target.exhibitorContactCard = null;
    target.companyEmail = null;
    target.companyWebsite = null;
    target.companyPhone = null;
    target.mapItSvLabel = null;
    target.calendarSvLabel = null;
    target.notesSvLabel = null;
    target.visitedSvLabel = null;

    // Each listener is removed before its reference is dropped, because the listeners capture
    // target and would otherwise keep the activity reachable from the views.
    fabButton.setOnClickListener(null);
    fabButton = null;
    companyEmailView.setOnClickListener(null);
    companyEmailView = null;
    companyWebsiteView.setOnClickListener(null);
    companyWebsiteView = null;
    companyPhoneView.setOnClickListener(null);
    companyPhoneView = null;
    mapItSvView.setOnClickListener(null);
    mapItSvView = null;
    mapItTbView.setOnClickListener(null);
    mapItTbView = null;
    notesTbView.setOnClickListener(null);
    notesTbView = null;
    notesSvView.setOnClickListener(null);
    notesSvView = null;
    calendarTbView.setOnClickListener(null);
    calendarTbView = null;
    calendarSvView.setOnClickListener(null);
    calendarSvView = null;
    visitedSvView.setOnClickListener(null);
    visitedSvView = null;
    visitedTbView.setOnClickListener(null);
    visitedTbView = null;

    // Set last; this null is what the check at the top reads as "already cleared".
    this.target = null;
  }
}
