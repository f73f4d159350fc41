/*
 * Shows one exhibitor's booth and passes the user's actions to a BoothDetailPresenter. The
 * presenter comes from the factory made in createPresenterFactory and reaches this activity
 * through onPresenterCreated. createPresenterArgs supplies either the booth or its id, and the
 * presenter answers through the View methods. showBooth stores the booth that the action handlers
 * need. showMessage marks the screen as updated, so that finish hands the booth back to the
 * caller.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterFragmentActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment.AppointmentActivity;
import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsTextView;
import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;

/**
 * An exhibitor's profile: its booth, contact card and description, with the favourite (fab),
 * visited, notes, meeting and map-it actions. Opened with "booth" (a Booth) or "boothid"; when it
 * closes after a change it hands back "updated", the booth and the caller's "position".
 */
public class ExhibitorProfileActivity extends PresenterFragmentActivity<BoothDetailPresenter, BoothDetailContract.View>
        implements BoothDetailContract.View {

    /**
     * initViews and showBooth read these views. onCreate calls ButterKnife.bind just before
     * initViews.
     */
    LinearLayout expandedTitlebar;
    FloatingActionButton fab;
    LinearLayout exhibitorActions;
    CoordinatorLayout mainContent;
    NestedScrollView nestedScrollView;
    FrameLayout exhibitorActionsToolbar;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    TextView title;
    TextView subtitle;
    ImageView exhibitorLogo;
    ImageView mapItIcon;
    ImageView calendarIcon;
    ImageView visitedIcon;
    ImageView notesIcon;
    IconicsTextView visitedIconToolbar;
    DetailWebView2 detailBody;
    CardView exhibitorLogoCard;
    CardView exhibitorContactCard;
    TextView companyEmail;
    TextView companyWebsite;
    TextView companyPhone;
    TextView mapItSvLabel;
    TextView calendarSvLabel;
    TextView notesSvLabel;
    TextView visitedSvLabel;

    /**
     * Assigned in onPresenterCreated, and used by the favourite, visited and meeting handlers.
     */
    private BoothDetailPresenter presenter;
    /**
     * Null until the first showBooth call. The favourite, visited, meeting, notes and map handlers
     * do nothing while it is null.
     */
    private Booth booth;
    /**
     * Set by showMessage and read by finish to decide whether to return a result.
     */
    private boolean updated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exhibitor_profile);
        // Must run before initViews, because initViews calls methods on the view fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initViews() {
        // The event's theme colour fills the app bar, the toolbar and both title bars, and the
        // status bar gets a darker shade of it.
        int color = ThemeManager.getInstance().getColor("ThemeColor");
        setStatusBarColor(darkenColor(color));
        appBarLayout.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
        expandedTitlebar.setBackgroundColor(color);
        exhibitorActionsToolbar.setBackgroundColor(color);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The back arrow goes through the overridden finish, so a change still returns its result.
        toolbar.setNavigationOnClickListener(v -> finish());
        fab.setBackgroundTintList(ThemeManager.getInstance().getTint(3));
        mapItIcon.setImageDrawable(icon("faw-map-marker", color));
        calendarIcon.setImageDrawable(icon("faw-calendar", color));
        notesIcon.setImageDrawable(icon("faw-sticky-note", color));
        visitedIcon.setImageDrawable(icon("faw-check", color));
        mapItSvLabel.setText(getLocalizedString(6028));
        calendarSvLabel.setText(getLocalizedString(6525));
        notesSvLabel.setText(getLocalizedString(6027));
        // Hidden from the start, and nothing in this class shows it again.
        exhibitorLogoCard.setVisibility(View.GONE);
    }

    private IconicsDrawable icon(String name, int color) {
        // A Font Awesome icon from Iconics, tinted with the given colour and 24 dp in size.
        return new IconicsDrawable(this, name).color(color).sizeDp(24);
    }

    @Override
    protected PresenterFactory<BoothDetailPresenter> createPresenterFactory() {
        // The database and the preferences are both opened for the current event id. On an
        // IOException the trace is printed and the method returns null instead of a factory.
        try {
            BriteDatabase database = EventDatabaseManager.getInstance(this).getDatabase(getEventId());
            SharedPreferences preferences = PreferenceStore.getInstance(this).getPreferences(getEventId());
            // The lambda captures the database and preferences opened above, so each presenter it
            // makes works on this event's data. The same preferences object is passed as both the
            // second and the fourth argument.
            return () -> new BoothDetailPresenter(database, preferences, ThemeManager.getInstance(), preferences);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPresenterCreated(BoothDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The booth already shown is read again by id, so a return from the notes or the map shows
     * what was stored meanwhile; otherwise the launch's "booth" or "boothid".
     */
    @Override
    public Bundle createPresenterArgs() {
        // Tried in this order: the id of the booth already shown, then the launch's "booth"
        // Parcelable, then its "boothid". With none of them the Bundle stays empty.
        Bundle args = new Bundle();
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        if (booth != null) {
            args.putInt("boothid", booth.getBoothId());
        } else if (extras.containsKey("booth")) {
            args.putParcelable("booth", extras.getParcelable("booth"));
        } else if (extras.containsKey("boothid")) {
            args.putInt("boothid", extras.getInt("boothid"));
        }
        return args;
    }

    @Override
    public void showBooth(Booth booth) {
        this.booth = booth;
        setTitle(booth.getExhibitorName());
        title.setText(booth.getExhibitorName());
        // The localized label, a space, then the booth label; a label of "A12" gives the localized
        // text followed by " A12".
        subtitle.setText(String.format("%s %s", getLocalizedString(6013), booth.getBoothLabel()));
        fab.setImageDrawable(icon(booth.isFavorite() ? "faw-star" : "faw-star-o", Color.WHITE));
        // A visited booth shows its icon fully opaque, and an unvisited one at 40 percent.
        visitedIcon.setAlpha(booth.isVisited() ? 1f : 0.4f);
        visitedIconToolbar.setText(booth.isVisited() ? "{faw-check-square-o}" : "{faw-square-o}");
        showContact(companyEmail, booth.getEmail());
        showContact(companyWebsite, booth.getUrl());
        showContact(companyPhone, booth.getPhone());
        // The profile is used when DetailHtml is null or empty. If the profile is null as well, an
        // empty page loads instead of passing null.
        String body = TextUtils.isEmpty(booth.getDetailHtml()) ? booth.getProfile() : booth.getDetailHtml();
        detailBody.loadDataWithBaseURL(null, body == null ? "" : body, "text/html", "utf-8", null);
    }

    private void showContact(TextView view, String value) {
        view.setText(value);
        // A null or empty value hides the row, so the contact card shows only the fields that have
        // values.
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showBoothNotFound() {
        // Hides the favourite button, the action bar, the contact card and the body, so none of
        // their click handlers can be reached.
        setTitle("");
        title.setText(getLocalizedString(6058));
        fab.setVisibility(View.GONE);
        exhibitorActions.setVisibility(View.GONE);
        exhibitorContactCard.setVisibility(View.GONE);
        detailBody.setVisibility(View.GONE);
    }

    @Override
    public void showAppointment(Appointment appointment) {
        Intent intent = new Intent(this, AppointmentActivity.class);
        intent.putExtra("animate_exit", true);
        intent.putExtra("appointment", appointment);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void showMessage(int messageId) {
        // Any message marks the booth as changed, so finish returns it even when the message
        // reports a failure.
        updated = true;
        Snackbar.make(mainContent, getLocalizedString(messageId), Snackbar.LENGTH_SHORT).show();
    }

    void onExhibitorFabClick() {
        // Sends the opposite of the booth's current flag. onVisitedClick below does the same for
        // the visited flag.
        if (booth != null) presenter.setFavorite(booth, !booth.isFavorite());
    }

    void onVisitedClick() {
        if (booth != null) presenter.setVisited(booth, !booth.isVisited());
    }

    void onMeetingClick() {
        if (booth != null) presenter.addAppointment(booth);
    }

    void onNotesClick() {
        if (booth == null) return;
        Intent intent = new Intent(this, NoteActivity.class);
        // Hands the notes screen a NoteItem built around this booth.
        intent.putExtra("note_item", NoteItem.create(null, booth, null));
        intent.putExtra("animate_exit", true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    void onMapItClick() {
        // MapId must be a decimal integer string. An empty value does nothing, and text that is
        // not a number makes parseInt throw NumberFormatException.
        if (booth == null || TextUtils.isEmpty(booth.getMapId())) return;
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("mapid", Integer.parseInt(booth.getMapId()));
        intent.putExtra("booth", booth);
        intent.putExtra("animate_exit", true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /** Email, website and phone of the contact card. */
    void onClick(View view) {
        if (view == companyEmail) {
            // The email gets a mailto: prefix and the phone a tel: prefix, and the system picks
            // the app for each. The website URL is parsed exactly as stored.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + booth.getEmail())));
        } else if (view == companyWebsite) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(booth.getUrl())));
        } else if (view == companyPhone) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + booth.getPhone())));
        }
    }

    @Override
    public void finish() {
        if (updated) {
            // Returns the booth last passed to showBooth, so the caller can redraw that row.
            Intent result = new Intent().putExtra("updated", true).putExtra("booth", booth);
            if (getIntent().hasExtra("position")) {
                // The default of 0 is never used, because the extra is known to exist here.
                result.putExtra("position", getIntent().getIntExtra("position", 0));
            }
            setResult(RESULT_OK, result);
        }
        // Runs after setResult, so the result is set before the activity closes.
        super.finish();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
    }
}
