/*
 * Connects a SessionDetailActivity to its inflated layout. The constructor looks up each required
 * view under source by id and stores it in the activity's fields. For the map, notes, calendar,
 * favorite, Q&A and rating views, it also keeps its own reference and installs a click listener
 * that calls the matching activity method. unbind reverses all of this: it nulls the activity's
 * fields, removes the listeners and drops its references. A second unbind call throws.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event2591.R;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SessionDetailActivity_ViewBinding<T extends SessionDetailActivity> implements Unbinder {
  /**
   * Views that have only a field are looked up with findRequiredViewAsType. Clickable views are
   * found first and cast afterwards, so that the same View object can also receive a listener. The
   * quoted descriptions are used in the error Butter Knife raises when an id is missing or the
   * view has the wrong type.
   */
  public SessionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Its listener and saved field capture the current
    // value before it is reassigned.
    View view;
    target.mapItSvLabel = Utils.findRequiredViewAsType(source, R.id.map_it_sv_label, "field 'mapItSvLabel'", TextView.class);
    target.calendarSvLabel = Utils.findRequiredViewAsType(source, R.id.calendar_sv_label, "field 'calendarSvLabel'", TextView.class);
    target.notesSvLabel = Utils.findRequiredViewAsType(source, R.id.notes_sv_label, "field 'notesSvLabel'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.expandedTitlebar = Utils.findRequiredViewAsType(source, R.id.expanded_titlebar, "field 'expandedTitlebar'", LinearLayout.class);
    target.sessionActionsToolbar = Utils.findRequiredViewAsType(source, R.id.session_actions_toolbar, "field 'sessionActionsToolbar'", FrameLayout.class);
    target.sessionTitle = Utils.findRequiredViewAsType(source, R.id.session_title, "field 'sessionTitle'", TextView.class);
    target.sessionSubTitle = Utils.findRequiredViewAsType(source, R.id.session_subtitle, "field 'sessionSubTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.map_it_sv, "field 'mapItScrollView' and method 'showMap'");
    target.mapItScrollView = Utils.castView(view, R.id.map_it_sv, "field 'mapItScrollView'", LinearLayout.class);
    // This reference, not the activity field, is what unbind uses to detach the listener, because
    // the activity fields are nulled first.
    mapItSvView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. The anonymous class captures the
    // final target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMap();
      }
    });
    // The toolbar variant of the map action calls the same showMap as the scroll-view variant. The
    // notes and calendar pairs below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.map_it_tb, "field 'mapItToolbar' and method 'showMap'");
    target.mapItToolbar = Utils.castView(view, R.id.map_it_tb, "field 'mapItToolbar'", LinearLayout.class);
    mapItTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.notes_sv, "field 'notesScrollView' and method 'showNotes'");
    target.notesScrollView = Utils.castView(view, R.id.notes_sv, "field 'notesScrollView'", LinearLayout.class);
    notesSvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showNotes();
      }
    });
    view = Utils.findRequiredView(source, R.id.notes_tb, "field 'notesToolbar' and method 'showNotes'");
    target.notesToolbar = Utils.castView(view, R.id.notes_tb, "field 'notesToolbar'", LinearLayout.class);
    notesTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showNotes();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_sv, "field 'calendarScrollView' and method 'showCalendar'");
    target.calendarScrollView = Utils.castView(view, R.id.calendar_sv, "field 'calendarScrollView'", LinearLayout.class);
    calendarSvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_tb, "field 'calendarToolbar' and method 'showCalendar'");
    target.calendarToolbar = Utils.castView(view, R.id.calendar_tb, "field 'calendarToolbar'", LinearLayout.class);
    calendarTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCalendar();
      }
    });
    // The floating action button's click goes to onFabSessionClick.
    view = Utils.findRequiredView(source, R.id.fab_session_fav, "field 'fabSession' and method 'onFabSessionClick'");
    target.fabSession = Utils.castView(view, R.id.fab_session_fav, "field 'fabSession'", FloatingActionButton.class);
    fabSessionFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabSessionClick();
      }
    });
    // Q&A and rating are AppCompatButtons, unlike the LinearLayout action rows above.
    view = Utils.findRequiredView(source, R.id.session_qna, "field 'sessionQnA' and method 'sessionQnAClick'");
    target.sessionQnA = Utils.castView(view, R.id.session_qna, "field 'sessionQnA'", AppCompatButton.class);
    sessionQnaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sessionQnAClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_this_session, "field 'rateThisSession' and method 'rateButtonClick'");
    target.rateThisSession = Utils.castView(view, R.id.rate_this_session, "field 'rateThisSession'", AppCompatButton.class);
    rateThisSessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rateButtonClick();
      }
    });
    // The icons and the web view body are bound only as fields and get no listeners.
    target.mapItIcon = Utils.findRequiredViewAsType(source, R.id.mapit_icon, "field 'mapItIcon'", ImageView.class);
    target.calendarIcon = Utils.findRequiredViewAsType(source, R.id.calendar_icon, "field 'calendarIcon'", ImageView.class);
    target.notesIcon = Utils.findRequiredViewAsType(source, R.id.notes_icon, "field 'notesIcon'", ImageView.class);
    target.detailBody = Utils.findRequiredViewAsType(source, R.id.session_detail_body, "field 'detailBody'", DetailWebView2.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes any second call fail instead of
    // dereferencing the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapItSvLabel = null;
    target.calendarSvLabel = null;
    target.notesSvLabel = null;
    target.mainContent = null;
    target.expandedTitlebar = null;
    target.sessionActionsToolbar = null;
    target.sessionTitle = null;
    target.sessionSubTitle = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.mapItScrollView = null;
    target.mapItToolbar = null;
    target.notesScrollView = null;
    target.notesToolbar = null;
    target.calendarScrollView = null;
    target.calendarToolbar = null;
    target.fabSession = null;
    target.sessionQnA = null;
    target.rateThisSession = null;
    target.mapItIcon = null;
    target.calendarIcon = null;
    target.notesIcon = null;
    target.detailBody = null;

    // Each clickable view's listener is cleared before its reference is dropped, so the anonymous
    // listeners no longer hold the activity.
    mapItSvView.setOnClickListener(null);
    mapItSvView = null;
    mapItTbView.setOnClickListener(null);
    mapItTbView = null;
    notesSvView.setOnClickListener(null);
    notesSvView = null;
    notesTbView.setOnClickListener(null);
    notesTbView = null;
    calendarSvView.setOnClickListener(null);
    calendarSvView = null;
    calendarTbView.setOnClickListener(null);
    calendarTbView = null;
    fabSessionFavView.setOnClickListener(null);
    fabSessionFavView = null;
    sessionQnaView.setOnClickListener(null);
    sessionQnaView = null;
    rateThisSessionView.setOnClickListener(null);
    rateThisSessionView = null;

    // Cleared last; this is the flag the guard at the top of unbind tests.
    this.target = null;
  }

  /**
   * Set by the constructor and nulled by unbind.
   */
  protected T target;

  private View mapItSvView;

  private View mapItTbView;

  private View notesSvView;

  private View notesTbView;

  private View calendarSvView;

  private View calendarTbView;

  private View fabSessionFavView;

  private View sessionQnaView;

  private View rateThisSessionView;
}
