/*
 * Shows one conference session and its actions: favorite, notes, map, calendar, rating and Q&A.
 * onCreate binds and themes the views, builds a SessionDetailPresenter over the event database and
 * preferences, and attaches it with arguments taken from the intent and any saved state; the
 * presenter answers through the View callbacks, chiefly showSession, which stores the session
 * every click handler reads. The updated flag records changes made here or in the notes and
 * calendar screens, and finish turns it into a RESULT_OK carrying the session back to the caller.
 * An actions bar slides in once the app bar has collapsed to about toolbar height.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseToolbarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.BaseMultiEvent.util.DateFormatter;
import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event2591.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;

public class SessionDetailActivity extends BaseToolbarActivity implements SessionDetailContract.View {

    /**
     * Used for both the notes and calendar screens; onActivityResult acts only on this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_CODE_SESSION_UPDATED = 22;
    /**
     * Remembers the actions bar state so onOffsetChanged animates only when the state flips, not
     * on every scroll offset.
     */
    private boolean actionsToolbarVisible;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.session_title)
    TextView sessionTitle;

    @BindView(R.id.session_subtitle)
    TextView sessionSubTitle;

    @BindView(R.id.session_detail_body)
    DetailWebView2 detailBody;

    @BindView(R.id.expanded_titlebar)
    LinearLayout expandedTitlebar;

    @BindView(R.id.map_it_sv_label)
    TextView mapItSvLabel;

    @BindView(R.id.notes_sv_label)
    TextView notesSvLabel;

    @BindView(R.id.calendar_sv_label)
    TextView calendarSvLabel;

    @BindView(R.id.fab_session_fav)
    FloatingActionButton fabSession;

    @BindView(R.id.session_actions_toolbar)
    FrameLayout sessionActionsToolbar;

    @BindView(R.id.notes_tb)
    LinearLayout notesToolbar;
    @BindView(R.id.notes_icon)
    ImageView notesIcon;
    @BindView(R.id.notes_sv)
    LinearLayout notesScrollView;

    @BindView(R.id.map_it_tb)
    LinearLayout mapItToolbar;
    @BindView(R.id.mapit_icon)
    ImageView mapItIcon;
    @BindView(R.id.map_it_sv)
    LinearLayout mapItScrollView;

    @BindView(R.id.calendar_tb)
    LinearLayout calendarToolbar;
    @BindView(R.id.calendar_icon)
    ImageView calendarIcon;
    @BindView(R.id.calendar_sv)
    LinearLayout calendarScrollView;

    @BindView(R.id.rate_this_session)
    AppCompatButton rateThisSession;

    @BindView(R.id.session_qna)
    AppCompatButton sessionQnA;

    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    /**
     * Stays null when opening the event database fails in onCreate, which is why onDestroy checks
     * it.
     */
    private SessionDetailContract.Presenter presenter;
    /**
     * Null until the presenter calls showSession; the click handlers and onSaveInstanceState all
     * read this field.
     */
    private Session session;
    /**
     * Saved and restored across recreation; when true, finish returns the session to the caller.
     */
    private boolean updated;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session_detail);
        ButterKnife.bind(this);

        // These run after ButterKnife.bind because they use the bound views; setupToolbar also
        // registers this activity for app bar offset changes.
        initViews();
        updateLabels();
        setupToolbar();
        // If opening the event database throws, the error is printed and the activity finishes
        // without a presenter.
        try{
            presenter = new SessionDetailPresenter(EventDatabaseManager
                    .getInstance(this).getDatabase(getEventId()),
                    PreferenceStore.getInstance(this)
                            .getPreferences(getEventId()),
                    PreferenceStore.getInstance(this)
                            .getPreferences(getEventId()));
            // A saved session replaces any session from the intent, so a recreated screen shows
            // the state it last held; if it was saved before showSession ran, the key holds null
            // and that null is passed on.
            Bundle args = createPresenterArgs();
            if (savedInstanceState != null) {
                if(savedInstanceState.containsKey("session")){
                    args.putParcelable("session", savedInstanceState.getParcelable("session"));
                }
                if(savedInstanceState.containsKey("updated")){
                    updated = savedInstanceState.getBoolean("updated");
                }
            }
            presenter.attachView(this, args);
        }catch(IOException e){
            // The failing call comes before updated is restored, so the finish below still sees
            // false and sets no result.
            e.printStackTrace();
            finish();
        }

    }

    public void updateLabels() {
        mapItSvLabel.setText(getLocalizedString(6028));
        notesSvLabel.setText(getLocalizedString(6027));
        calendarSvLabel.setText(getLocalizedString(6451));
        rateThisSession.setText(getLocalizedString(6030));
        sessionQnA.setText(getLocalizedString(6031));
    }

    private void setupToolbar() {
        // The activity is the offset listener; onOffsetChanged below decides when the actions bar
        // appears.
        appBarLayout.addOnOffsetChangedListener(this);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initViews() {
        // One theme color drives the headers, toolbars and action icons, and a darkened copy of it
        // colors the status bar.
        final int themeColor = ThemeManager.getInstance().getColor("ThemeColor");
        setStatusBarColor(darkenColor(themeColor));
        expandedTitlebar.setBackgroundColor(themeColor);
        appBarLayout.setBackgroundColor(themeColor);
        toolbar.setBackgroundColor(themeColor);
        sessionActionsToolbar.setBackgroundColor(themeColor);
        notesIcon.setColorFilter(themeColor);
        mapItIcon.setColorFilter(themeColor);
        calendarIcon.setColorFilter(themeColor);
        fabSession.setBackgroundTintList(ThemeManager.getInstance().getTint(3));
        rateThisSession.setSupportBackgroundTintList(ThemeManager.getInstance().getTint(1));
        sessionQnA.setSupportBackgroundTintList(ThemeManager.getInstance().getTint(1));
        toolbar.setTitleTextAppearance(this, R.style.SessionDetailsTitle);
        toolbar.setSubtitleTextAppearance(this, R.style.SessionDetailsSubtitleToolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the notes or calendar screen that explicitly reports a change marks
        // this screen as updated and asks the presenter to refresh the session.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_SESSION_UPDATED){
            if(data.getBooleanExtra("updated", false)){
                updated = true;
                presenter.refreshSession(session);
            }
        }
    }

    @Override
    protected void trackScreenView() {
        // Arguments are rebuilt from the intent alone; a session parcel takes priority over a
        // sessionid extra, and with neither, getInt yields 0.
        final Bundle args = createPresenterArgs();
        int sessionId;
        if(args.containsKey("session")){
            sessionId = ((Session)args.getParcelable("session")).getSessionId();
        }else {
            sessionId = args.getInt("sessionid");
        }
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEvent2.builder()
                .setCategory("Load")
                .setAction("SessionDetail")
                .setLabel(AnalyticsEvent2.formatLabel("SessionDetail", "SessionID", sessionId))
                .setScreen(getIntent().hasExtra("referrer")
                        ? getIntent().getStringExtra("referrer") : "")
                .setValue(String.valueOf(sessionId)).build());
        // For a session id of 42 the first argument reads SessionId=42.
        ScreenTracker.getInstance().logEvent(String.format("SessionId=%d", sessionId),
                "SESSION_DETAIL", "SESSION_DETAIL", 0, 0, 0, "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are read back in onCreate when the activity is recreated.
        outState.putBoolean("updated", updated);
        outState.putParcelable("session", session);
    }

    @OnClick({R.id.map_it_sv, R.id.map_it_tb})
    void showMap(){
        // The map buttons stay visible only when showSession found a map id and both coordinates
        // at least 1, so the coordinates are not null by the time this runs.
        Intent i = new Intent(this, MapActivity.class);
        i.putExtra("mapid", session.getMapId());
        i.putExtra("session_x",  session.getMapX().toString());
        i.putExtra("session_y", session.getMapY().toString());
        i.putExtra("animate_exit", true);
        startActivity(i);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEvent2.builder()
                .setCategory("MapIt")
                .setAction("SessionDetail")
                .setLabel(AnalyticsEvent2.formatLabel("SessionDetail", "SessionID", session.getSessionId()))
                .setValue(String.valueOf(session.getSessionId()))
                .setScreen(getIntent().hasExtra("referrer")
                        ? getIntent().getStringExtra("referrer") : "").build());
    }

    @OnClick({R.id.notes_sv, R.id.notes_tb})
    void showNotes(){
        Intent i = new Intent(this, NoteActivity.class);
        i.putExtra("note_item", NoteItem.create(session, null, null));
        i.putExtra("animate_exit", true);
        // Started for a result so that a note change reported back sets updated through
        // onActivityResult.
        startActivityForResult(i, REQUEST_CODE_SESSION_UPDATED);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @OnClick({R.id.calendar_sv, R.id.calendar_tb})
    void showCalendar(){
        // Date text, a dash, then the time text such as 9:30 AM, matching the pattern's weekday,
        // day, month name, year, dash, hour, minute and AM/PM fields.
        String startTime = String.format("%s-%s", session.getDate(), session.getStartTime());
        String endTime = String.format("%s-%s", session.getDate(), session.getEndTime());
        final long begTime = DateFormatter.parseToMillis(startTime, "EEEE', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
        final long fnTime = DateFormatter.parseToMillis(endTime, "EEEE', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
        Intent calIntent = new Intent(Intent.ACTION_INSERT);
        calIntent.setData(CalendarContract.Events.CONTENT_URI);
        calIntent.putExtra(CalendarContract.Events.TITLE, session.getTitle());
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begTime);
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, fnTime);
        if(!TextUtils.isEmpty(session.getRoom())) {
            // The location reads as the localized room label followed by the room; it is left out
            // when the session has no room.
            calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, String.format("%s %s",
                    getLocalizedString(6351), session.getRoom()));
        }
        // Adding a session to the calendar also favorites it if it is not already, and marks the
        // screen updated so the caller learns of it.
        if(!session.isFavorite()) {
            presenter.setFavorite(session, true);
            updated = true;
        }
        calIntent.putExtra(CalendarContract.Events.DESCRIPTION, session.getDescription());
        try{
            startActivityForResult(calIntent, REQUEST_CODE_SESSION_UPDATED);
        }catch(ActivityNotFoundException e){
            // No app on the device handles calendar inserts, so a message is shown instead.
            showMessage(6482);
        }
    }

    @OnClick(R.id.fab_session_fav)
    void onFabSessionClick(){
        presenter.setFavorite(session, !session.isFavorite());
        // Set on every toggle, even when a second tap restores the original state.
        updated = true;
        final String analyticsAction = session.isFavorite() ? "RemoveFromItinerary" : "AddToItinerary";
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEvent2.builder()
                .setCategory(analyticsAction)
                .setAction("SessionDetail")
                .setLabel(AnalyticsEvent2.formatLabel("SessionDetail", "SessionID", session.getSessionId()))
                .setValue(String.valueOf(session.getSessionId())).build());
        ScreenTracker.getInstance().logEvent("(null)",
                session.isFavorite() ? "REMOVEFROMITINERARY" : "ADDTOITINERARY", "SessionDetails",
                0, 0, session.getSessionId(), "SessionDetails");
    }

    @OnClick(R.id.rate_this_session)
    void rateButtonClick(){
        // The presenter decides what to open; openUrl below is the View callback that can receive
        // a rate_session key.
        presenter.openRating(session, ThemeManager.getInstance());
        ScreenTracker.getInstance().logEvent("SessionId=" + session.getSessionId(),
                "SESSIONSURVEY", "ContentPage", 0, 0, 0, "SessionDetails");
    }

    @OnClick(R.id.session_qna)
    void sessionQnAClick(){
        presenter.openQna(session, ThemeManager.getInstance());
        ScreenTracker.getInstance().logEvent("SessionId=" + session.getSessionId(),
                "SESSIONQA", "ContentPage", 0, 0, 0, "SessionDetails");
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is 0 with the app bar expanded and falls to minus the total scroll range when
        // collapsed. Example: a range of 400 and a toolbar height of 56 show the bar once the
        // offset reaches -344.
        if (-i >= appBarLayout.getTotalScrollRange() - toolbarHeight) {
            if (!actionsToolbarVisible) {
                sessionActionsToolbar.setVisibility(View.VISIBLE);
                // Slides the bar down by its own height, and back to 0 when it is hidden.
                sessionActionsToolbar.animate().translationY(sessionActionsToolbar.getHeight());
                actionsToolbarVisible = true;
            }
        } else if(-i < appBarLayout.getTotalScrollRange() - toolbarHeight
                && actionsToolbarVisible){
            sessionActionsToolbar.animate().translationY(0);
            sessionActionsToolbar.setVisibility(View.GONE);
            actionsToolbarVisible = false;
        }
        // Elevation is 10 only at full collapse and 0 otherwise; setElevation exists only from
        // LOLLIPOP on.
        if(-i == appBarLayout.getTotalScrollRange()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sessionActionsToolbar.setElevation(10f);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sessionActionsToolbar.setElevation(0f);
            }
        }
    }

    private void sendResultIfUpdated(){
        if(updated){
            Intent result = new Intent();
            result.putExtra("updated", true);
            result.putExtra("session", session);
            // A position extra from the launching intent is echoed back unchanged.
            if(getIntent().getExtras().containsKey("position")){
                result.putExtra("position", getIntent().getExtras().getInt("position"));
            }
            // When nothing changed no result is set, so the caller gets the default
            // RESULT_CANCELED.
            setResult(RESULT_OK, result);
        }
    }

    @Override
    public void showMessage(int messageId) {
        Snackbar.make(mainContent, getLocalizedString(messageId),Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        // setResult must happen before super.finish for the result to reach the caller, so every
        // exit path, including showSessionNotFound, goes through here first.
        sendResultIfUpdated();
        super.finish();
    }

    @Override
    public void showSession(Session session) {
        // Stored first, because the click handlers and onSaveInstanceState read this field.
        this.session = session;
        sessionTitle.setText(session.getTitle());
        String startTime = String.format("%s-%s", session.getDate(), session.getStartTime());
        String endTime = String.format("%s-%s", session.getDate(), session.getEndTime());
        final long begTime = DateFormatter.parseToMillis(startTime,
                "EEEE', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
        final long fnTime = DateFormatter.parseToMillis(endTime,
                "EEEE', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
        String formattedSubtitle = DateUtils.formatDateRange(getApplicationContext(),
                begTime, fnTime, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY
                        | DateUtils.FORMAT_ABBREV_MONTH);
        if(!TextUtils.isEmpty(session.getRoom())){
            // Prefixes the room, giving the localized room label, the room, a bullet and then the
            // date range.
            formattedSubtitle = String.format("%s %s \u2022 %s",
                    getLocalizedString(6351),
                    session.getRoom(),
                    formattedSubtitle);
        }
        sessionSubTitle.setText(formattedSubtitle);
        toolbar.setTitle(session.getTitle());
        toolbar.setSubtitle(formattedSubtitle);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(session.getTitle());
        }
        // With the asset folder as base URL, relative links and images in the body resolve to
        // files packaged with the app.
        detailBody.loadDataWithBaseURL("file:///android_asset/",
                session.getBodyHtml(), "text/html", "utf-8", null);
        // A coordinate that is null or unparsable counts as 0, so it hides the map too; so does a
        // value such as 0.5, which is below 1.
        if(session.getMapId() < 1 || coordinate(session.getMapX()) < 1 || coordinate(session.getMapY()) < 1){
            mapItScrollView.setVisibility(View.GONE);
            mapItToolbar.setVisibility(View.GONE);
        }

        if(session.isFavorite()){
            fabSession.setImageResource(R.drawable.ic_star);
        }else{
            fabSession.setImageResource(R.drawable.ic_star_border);
        }
        // The rating button is hidden when the SessionRatingURL setting is null or empty.
        if(TextUtils.isEmpty(ThemeManager.getInstance().getSetting("SessionRatingURL"))){
            rateThisSession.setVisibility(View.GONE);
        }
        if(!session.isQnaEnabled()){
            sessionQnA.setVisibility(View.GONE);
        }
    }

    @Override
    public void openUrl(String key, String url) {
        Intent i = new Intent(this, ContentPageActivity.class);
        i.putExtra("url", url);
        i.putExtra("animate_exit", true);
        // Any other key opens the page with no title extra.
        switch(key){
            case "rate_session":
                i.putExtra("title", getLocalizedString(6030));
                break;
            case "session_qa":
                i.putExtra("title", getLocalizedString(6031));
                break;
        }
        startActivity(i);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void showSessionNotFound() {
        Toast.makeText(this, getLocalizedString(6058),Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public Bundle createPresenterArgs() {
        final Bundle extras;
        // Missing extras are treated as an empty bundle, so the returned bundle is then empty too.
        if(getIntent().getExtras() == null){
            extras = new Bundle();
        }else{
            extras = getIntent().getExtras();
        }
        Bundle ret = new Bundle();
        if(extras.containsKey("session")){
            ret.putParcelable("session", extras.getParcelable("session"));
        }
        // The id key is matched ignoring case, so sessionId and SESSIONID are both found.
        Integer sessionId = findIdExtra(extras, "sessionid");
        if(sessionId != null){
            ret.putInt("sessionid", sessionId);
        }
        return ret;
    }

    /**
     * A content link names its id key in any case ("sessionId", "sessionid") and gives the value
     * as an Integer, or as a String when it did not parse; null when the extras hold no such id.
     */
    public static Integer findIdExtra(Bundle extras, String key) {
        // The first key matching ignoring case is used; with several such keys, which one comes
        // first depends on the bundle's key order.
        for (String name : extras.keySet()) {
            if (name.equalsIgnoreCase(key)) {
                try {
                    // The value is turned into text and parsed, so the Integer 7 and the String 7
                    // both give 7, while abc or a null value (text null) fails to parse and yields
                    // null.
                    return Integer.valueOf(String.valueOf(extras.get(name)));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** A map coordinate of the session; 0 when there is none. */
    private static float coordinate(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate finished early because the event database could not be opened.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
