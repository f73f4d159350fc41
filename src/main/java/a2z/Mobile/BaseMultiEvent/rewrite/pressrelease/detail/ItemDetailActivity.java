/*
 * Binds the shared detail layout in onCreate and themes it, then calls the subclass's loadItem
 * with the event database. The subclass reads synchronously through queryOne and queryBooth and
 * ends in showItem or showNotFound. If opening the database throws, loadItem is never called and
 * the screen keeps its empty views. A tap on a booth row launches the exhibitor profile with the
 * booth parceled into the intent.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseToolbarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;

import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A detail screen in the press release's layout: a title, a subtitle, the exhibitor's booth (a
 * tap opens its profile) and an HTML body. The subclass reads its item from the event database.
 */
public abstract class ItemDetailActivity extends BaseToolbarActivity {
    /**
     * These three fields are assigned in onCreate before initViews runs, and initViews styles
     * toolbar.
     */
    private Toolbar toolbar;
    private TextView itemTitle;
    private TextView itemSubtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pr_ss_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        itemTitle = (TextView) findViewById(R.id.item_title);
        itemSubtitle = (TextView) findViewById(R.id.item_subtitle);
        // Must run after the view lookups above, because initViews dereferences toolbar.
        initViews();
        try {
            loadItem(EventDatabaseManager.getInstance(this).getDatabase(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        // ThemeColor paints the app bar, the title area and the toolbar, while the status bar gets
        // a darker shade of it.
        int color = ThemeManager.getInstance().getColor("ThemeColor");
        setStatusBarColor(darkenColor(color));
        findViewById(R.id.appbar).setBackgroundColor(color);
        findViewById(R.id.expanded_titlebar).setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
        toolbar.setTitleTextAppearance(this, R.style.SessionDetailsTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The star in this shared layout is hidden for every item shown through this class.
        findViewById(R.id.exhibitor_star).setVisibility(View.GONE);
    }

    /** Reads the item that the launch names and shows it, or shows that it is not there. */
    protected abstract void loadItem(BriteDatabase database);

    /** The first row of the query for this id, or null. */
    protected static <T> T queryOne(BriteDatabase database, String table, String sql, Func1<Cursor, T> mapper, long id) {
        // Runs the query on the io scheduler but blocks the caller until the first emission.
        // mapToOneOrDefault yields null for zero rows, and take(1) ends the otherwise live query
        // so that first() can return.
        return database.createQuery(table, sql, String.valueOf(id))
                .mapToOneOrDefault(mapper, null)
                .take(1)
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .first();
    }

    /**
     * A null boothId means the item has no booth, so no query is run and null is returned.
     */
    protected static Booth queryBooth(BriteDatabase database, Integer boothId) {
        return boothId == null ? null
                : queryOne(database, "Booth", "SELECT * FROM Booth WHERE BoothID = ? LIMIT 1", Booth.MAPPER, boothId);
    }

    protected void showNotFound() {
        // The subtitle, booth and HTML are all null, so the subtitle, the booth row and the HTML
        // card all end up hidden.
        showItem(getLocalizedString(6058), null, null, null);
    }

    protected void showItem(String title, String subtitle, String html, final Booth booth) {
        setTitle(title);
        itemTitle.setText(title);
        itemSubtitle.setText(subtitle);
        // A null or empty subtitle hides its view instead of leaving a blank line.
        itemSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        View boothRow = findViewById(R.id.item_booth);
        boothRow.setVisibility(booth == null ? View.GONE : View.VISIBLE);
        if (booth != null) {
            ((TextView) findViewById(R.id.exhibitor_name)).setText(booth.getExhibitorName());
            ((TextView) findViewById(R.id.exhibitor_booth)).setText(boothLabel(booth));
            // The listener captures the booth and sends the whole object as the "booth" extra.
            boothRow.setOnClickListener(v -> startActivity(new Intent(this, ExhibitorProfileActivity.class)
                    .putExtra("booth", booth).putExtra("animate_exit", true)));
        }
        // The card hides for empty HTML, but the web view is still loaded with "" so that any
        // earlier content is cleared.
        findViewById(R.id.item_detail_card).setVisibility(TextUtils.isEmpty(html) ? View.GONE : View.VISIBLE);
        ((DetailWebView2) findViewById(R.id.item_webview)).loadDataWithBaseURL(null, html == null ? "" : html,
                "text/html", "utf-8", null);
    }

    protected String boothLabel(Booth booth) {
        // Builds the localized prefix (message 6489), a space, then the label, so prefix P and
        // label "B12" give "P B12".
        return String.format("%s %s", getLocalizedString(6489), booth.getBoothLabel());
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
    }
}
