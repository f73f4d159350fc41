/*
 * Lists the event's speakers through a TextRowAdapter, each row the full name over the company.
 * The presenter is built over the event database and handed back through onPresenterCreated. The
 * view methods put its results into the adapter and its loading state into the refresh spinner.
 * The search menu feeds text to the presenter, and a tap opens SpeakerProfileActivity with the
 * speaker's id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseMvpActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.SearchMenu;
import a2z.Mobile.BaseMultiEvent.rewrite.product.list.TextRowAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;
import java.util.List;

/**
 * The event's speakers by last name, with a search on name, title and company. A tap opens the
 * speaker's profile.
 */
public class SpeakerListActivity extends BaseMvpActivity<SpeakerListPresenter, SpeakerListContract.View>
        implements SpeakerListContract.View {

    /**
     * Set in onPresenterCreated; the search callback relies on it being set by then.
     */
    private SpeakerListPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Built at field initialisation, so it exists before onCreate attaches it; rows show "First
     * Last" and the company, and clicks go to openSpeaker.
     */
    private final TextRowAdapter<SessionSpeaker> adapter = new TextRowAdapter<>(
            speaker -> speaker.getFirstName() + " " + speaker.getLastName(), SessionSpeaker::getCompany, this::openSpeaker);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = getLayoutInflater().inflate(R.layout.fragment_list, parentCoordinatorLayout, true);
        refreshLayout = (SwipeRefreshLayout) content.findViewById(R.id.generic_swipe_refresh);
        // Pull-to-refresh is off; the layout serves only as the loading spinner driven by
        // showLoading.
        refreshLayout.setEnabled(false);
        RecyclerView list = (RecyclerView) content.findViewById(R.id.generic_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Orientation 1 is LinearLayoutManager.VERTICAL, so a divider goes under each row with no
        // inset.
        list.addItemDecoration(new DividerDecoration(this, 1, 0f));
        list.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Lower-cases and trims the query, as the contract expects lower-case text.
        SearchMenu.inflate(menu, getMenuInflater(), getLocalizedString(6243), query -> presenter.filterSpeakers(query.toLowerCase().trim()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected PresenterFactory<SpeakerListPresenter> createPresenterFactory() {
        // An IOException from opening the database is printed and yields a null factory.
        try {
            BriteDatabase database = EventDatabaseManager.getInstance(this).getDatabase(getEventId());
            // The lambda captures the opened database, so each presenter the loader builds uses
            // it.
            return () -> new SpeakerListPresenter(database);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPresenterCreated(SpeakerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean loading) {
        refreshLayout.setRefreshing(loading);
    }

    @Override
    public void showSpeakers(List<SessionSpeaker> speakers) {
        adapter.setItems(speakers);
    }

    @Override
    public void showError() {
        // An error only stops the spinner; the list keeps what it last showed.
        showLoading(false);
    }

    void openSpeaker(SessionSpeaker speaker) {
        startActivity(new Intent(this, SpeakerProfileActivity.class)
                .putExtra("speakerid", speaker.getSpeakerId()).putExtra("animate_exit", true));
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}
