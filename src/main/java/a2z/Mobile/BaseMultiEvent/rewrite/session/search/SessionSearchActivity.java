/*
 * Screen that searches sessions as the user types and lists the matches with dividers and sticky
 * headers. Each text change in the SearchView goes to the presenter, which calls back
 * showSessions, setRefreshing and showMessage. The keyword survives recreation through the saved
 * state and reaches the presenter through createPresenterArgs, which falls back to the launching
 * intent's extra. Tapping a row opens the detail screen, and an updated session sent back from
 * there replaces the same row. Star toggles go through the presenter and are logged to analytics.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseMvpActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionAdapter;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.Event2591.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.io.IOException;
import java.util.List;

public class SessionSearchActivity extends BaseMvpActivity<SessionSearchPresenter, SessionSearchContract.View> implements SessionAdapter.ItemActionListener, SessionSearchContract.View {

    private SearchView searchView;
    private RecyclerView recyclerView;
    private SessionAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Raw text of the last query change, or the value restored from saved state; stays null until
     * either happens.
     */
    private String keyword;
    /**
     * onCreate resets this to false, and the presenter sets it to true when it starts from a
     * stored keyword; it takes effect only when onCreateOptionsMenu reads it.
     */
    private boolean iconified;

    // Presenter
    private SessionSearchContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconified = false;
        // onSaveInstanceState writes the key only for a non-empty keyword, so an empty query
        // leaves keyword null here.
        if ((savedInstanceState != null) && (savedInstanceState.containsKey("keyword"))) {
            keyword = savedInstanceState.getString("keyword");
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate adds the list layout into parentCoordinatorLayout and
        // returns that parent, so the view lookups below search inside it.
        View content = inflater.inflate(R.layout.fragment_list, parentCoordinatorLayout, true);
        setupRecyclerView(content);
        setupActionBar();
    }

    private void setupRecyclerView(View rootView) {
        recyclerView = ButterKnife.findById(rootView, R.id.generic_list);
        refreshLayout = ButterKnife.findById(rootView, R.id.generic_swipe_refresh);
        // Swipe-to-refresh is turned off, so the layout serves only as the progress spinner driven
        // by setRefreshing.
        refreshLayout.setEnabled(false);

        // Add recyclerview properties
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SessionAdapter(this);

        // Add the item decorator
        final DividerDecoration divider = new DividerDecoration(this, 1, (int) getResources().getDimension(R.dimen.keyline_2));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);

        // Header decoration
        final StickyRecyclerHeadersDecoration headerDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headerDecor);

        // Update the headers if the data changes
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headerDecor.invalidateHeaders();
            }
        });

        final StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headerDecor);
        // Header taps go to a shared listener that ignores them.
        touchListener.setOnHeaderClickListener(ItemClickListener.getInstance());
        recyclerView.addOnItemTouchListener(touchListener);
    }

    private void setupActionBar() {
        // The title is set only when no custom view occupies the action bar, so a custom view is
        // not overridden.
        if (getSupportActionBar() != null && getSupportActionBar().getCustomView() == null) {
            getSupportActionBar().setTitle(getLocalizedString(6023));
        }
    }

    @Override
    protected PresenterFactory<SessionSearchPresenter> createPresenterFactory() {
        try {
            // The presenter reads the database opened for this screen's event; if opening it
            // throws IOException, the trace is printed and null is returned.
            return new SessionSearchPresenterProvider(EventDatabaseManager.getInstance(this).getDatabase(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPresenterCreated(SessionSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty keyword is not saved, so a restored state then has no keyword key at all.
        if (!TextUtils.isEmpty(keyword)) {
            outState.putString("keyword", keyword);
        }
    }

    @Override
    public Bundle createPresenterArgs() {
        final Bundle arguments = new Bundle();
        if (!TextUtils.isEmpty(keyword)) {
            arguments.putString("keyword", keyword);
        } else if (getIntent().hasExtra("keyword")){
            arguments.putString("keyword", getIntent().getStringExtra("keyword"));
        }
        return arguments;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.schedule_search, menu);
        searchView = (SearchView) menu.findItem(R.id.menu_session_search).getActionView();
        searchView.setQueryHint(getLocalizedString(6243));
        // Applies the value the presenter may have set through setIconified.
        searchView.setIconified(iconified);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since each
                // text change has already run the search.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke starts a search, and the presenter cancels the previous pending
                // search before it runs. For example, typing "ab" queries "a" and then "ab".
                presenter.search(newText);
                keyword = newText;
                return true;
            }
        });
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void setIconified(boolean iconified) {
        this.iconified = iconified;
    }

    @Override
    protected void trackScreenView() {
        // Reuses createPresenterArgs so the logged keyword follows the same precedence; nothing is
        // sent when there is no keyword.
        final Bundle args = createPresenterArgs();
        if (args.containsKey("keyword")) {
            final String keyword = args.getString("keyword", "");
            AnalyticsTracker.getInstance(this).trackEvent(
                    AnalyticsEvent2.builder()
                        .setAction("Load")
                        .setCategory("SessionSearch")
                        .setLabel(AnalyticsEvent2.formatLabel("SessionSearch", "Keyword", keyword))
                        .setReferrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                        .build()
            );
        }
    }

    @Override
    public void showSessions(List<Session> sessions, String keyword) {
        // The list is replaced first, then each delivery logs an analytics load and a screen
        // event. The keyword logged is the presenter's lowercased and trimmed query, not the raw
        // text.
        adapter.setSessions(sessions);
        // Push a tracking event
        AnalyticsTracker.getInstance(this).trackEvent(
                AnalyticsEvent2.builder()
                    .setAction("Load")
                    .setCategory("SessionSearch")
                    .setLabel(AnalyticsEvent2.formatLabel("SessionSearch", "Keyword", keyword))
                    .setReferrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                    .build()
        );
        ScreenTracker.getInstance().logEvent(String.format("keyword=%s", keyword), "SESSION_SEARCH", "SessionList", 0, 0, 0, "SessionList");
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // refreshLayout is null until setupRecyclerView runs, so an early call from the presenter
        // is ignored.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void showMessage(int messageID, int length) {
        Snackbar.make(parentCoordinatorLayout, getLocalizedString(messageID), length).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 22 matches onSessionClicked. Only a successful result flagged "updated" and
        // carrying both position and session changes a row.
        if (resultCode == Activity.RESULT_OK && requestCode == 22 && data.getBooleanExtra("updated", false) &&
                (data.getExtras().containsKey("position") && (data.getExtras().containsKey("session")))) {
            updateSession(data.getExtras().getInt("position"), (Session) data.getExtras().getParcelable("session"));
        }
    }

    @Override
    public void updateSession(int position, Session session) {
        adapter.updateItem(position, session);
    }

    @Override
    public void onSessionClicked(int position) {
        // The clicked item is sent along with its position so the result can be written back to
        // the same row.
        final Session session = (Session) adapter.getItem(position);
        Intent i = new Intent(this, SessionDetailActivity.class);
        i.putExtra("animate_exit", true);
        i.putExtra("session", session);
        i.putExtra("position", position);
        // 22 is the request code that onActivityResult checks.
        startActivityForResult(i, 22);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onSessionStarChanged(int position, boolean value) {
        if (presenter!= null) {
            // Update the local session instance and database
            final Session session = (Session) adapter.getItem(position);
            // The presenter writes the flag and reloads the row off the main thread, then calls
            // updateSession with the fresh Session.
            presenter.setFavorite(position, session, value);

            // Push analytics events
            String action = !value ? "RemoveFromItinerary" : "AddToItinerary";
            AnalyticsTracker.getInstance(this).trackEvent(
                    AnalyticsEvent2.builder()
                        .setAction(action)
                        .setCategory("SessionSearch")
                        .setLabel(AnalyticsEvent2.formatLabel("SessionSearch", "Keyword", keyword))
                        .setValue(String.valueOf(session.getSessionId()))
                        .build()
            );
            // The screen log uses a literal "(null)" keyword with the session id, unlike
            // showSessions, which logs the query.
            final String logKeyword = "(null)";
            final String logActionName = value ? "ADDTOITINERARY" : "REMOVEFROMITINERARY";
            ScreenTracker.getInstance().logEvent(logKeyword, logActionName, "SessionList", 0, 0, session.getSessionId(), "SessionList");
        }
    }
}
