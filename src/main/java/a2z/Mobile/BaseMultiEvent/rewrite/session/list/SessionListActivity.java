/*
 * Hosts session lists in a ViewPager, with either one tab per date or a single page for one track,
 * and reports screen loads to analytics. A presenter built from the event database drives the
 * screen through the TrackSessionContract.View calls. showDates creates one tab per date and asks
 * the presenter which tab to select, showTrack creates a single page, and showHeader hides the
 * tabs. Track information arrives in the intent either as a Track parcelable or as a track id; it
 * is copied into the presenter args and reused for analytics labels. Page changes are passed back
 * to the presenter as the selected index.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseMvpActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.util.DateFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SessionListActivity extends BaseMvpActivity<TrackSessionPresenter, TrackSessionContract.View> implements TrackSessionContract.View, ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * Stays null until onPresenterCreated runs, which is why onPageSelected checks it first.
     */
    private TrackSessionPresenter presenter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle b = createPresenterArgs();

        // With no track information the last page is plain "SessionList"; otherwise the label
        // carries the track id.
        if (!b.containsKey("track") && !b.containsKey("trackid")) {
            AnalyticsTracker.getInstance(this).setLastPage("SessionList");
        } else {
            // When both are present, the Track parcelable takes precedence over the plain trackid.
            int trackId = b.containsKey("track") ? ((Track) b.getParcelable("track")).getTrackId() : b.getInt("trackid");
            AnalyticsTracker.getInstance(this).setLastPage(AnalyticsEvent2.formatLabel("SessionList", "TrackID", trackId));
        }
    }

    @Override
    protected void trackScreenView() {
        Bundle b = createPresenterArgs();

        if (!b.containsKey("track") && !b.containsKey("trackid")) {
            // The referrer falls back to an empty string when the intent has none. Track mode
            // below reports a different screen name, "SessionListByTracks".
            AnalyticsTracker.getInstance(this).trackEvent(
                    AnalyticsEvent2.builder()
                    .setAction("Load")
                    .setScreen("SessionList")
                    .setLabel("SessionList")
                    .setReferrer((getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : ""))
                    .build()
            );
        } else {
            int trackId = b.containsKey("track") ? ((Track) b.getParcelable("track")).getTrackId() : b.getInt("trackid");
            AnalyticsTracker.getInstance(this).trackEvent(
                    AnalyticsEvent2.builder()
                            .setAction("Load")
                            .setScreen("SessionListByTracks")
                            .setLabel(AnalyticsEvent2.formatLabel("SessionList", "TrackID", trackId))
                            .setReferrer((getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : ""))
                            .build()
            );
        }
        ScreenTracker.getInstance().logEvent("", "SESSION_SEARCH", "SessionList", 0,0,0,"SessionList");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns the parent layout rather than the new
        // view, so the id lookups below search the whole parent. The local viewPager shadows the
        // field, which is why the field is assigned through this.
        View tabBar = inflater.inflate(R.layout.tab_bar_sessions, parentAppBarLayout, true);
        View viewPager = inflater.inflate(R.layout.activity_exhibitor_list2, parentCoordinatorLayout, true);

        tabLayout = ButterKnife.findById(tabBar, R.id.tabs);
        this.viewPager = ButterKnife.findById(viewPager, R.id.viewpager);
        // Registering here lets every tab swipe reach onPageSelected and, from there, the
        // presenter.
        this.viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected PresenterFactory<TrackSessionPresenter> createPresenterFactory() {
        try {
            // Creating the factory opens the event database. If that throws IOException, the stack
            // trace is printed and null is returned.
            return new TrackSessionPresenterFactory(EventDatabaseManager.getInstance(this).getDatabase(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPresenterCreated(TrackSessionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        if (tabLayout != null) {
            // Passing null detaches the tabs from the pager as the screen is destroyed.
            tabLayout.setupWithViewPager(null);
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
    }

    //region TrackSessionContract.View

    @Override
    public void showDates(List<Pair<String, Integer>> dates) {
        List<Pair<String, Integer>> list = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            // Only the date string is reformatted for the tab title. The second value, the date's
            // sort id, is passed on unchanged and becomes each fragment's date_sort_id.
            list.add(new Pair<>(DateFormatter.formatTabDate(this, dates.get(i).first), dates.get(i).second));
        }
        // A null track puts the adapter in per-date mode, with one page per list entry.
        pagerAdapter = new SessionPagerAdapter(getSupportFragmentManager(), getEventId(), list, null);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // The presenter receives the original date strings, not the formatted tab titles.
        presenter.selectTodayIndex(dates);
    }

    @Override
    public void showHeader() {
        // Once the tabs are hidden, selectDate stops moving the pager.
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String title) {
        parentToolbar.setSubtitle(title);
    }

    @Override
    public void showTrack(Track track) {
        // This adapter is kept in a local, so the pagerAdapter field is not updated here. The
        // empty title list is unused because a non-null track forces a single page.
        SessionPagerAdapter pagerAdapter = new SessionPagerAdapter(getSupportFragmentManager(),
                getEventId(),
                new ArrayList<Pair<String, Integer>>(),
                track);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getLocalizedString(6023));
        }
    }

    @Override
    public void selectDate(int dateIndex) {
        // The requested date is only applied while the tabs are showing.
        if (tabLayout.getVisibility() == View.VISIBLE) {
            if (viewPager != null) {
                viewPager.setCurrentItem(dateIndex);
            }
        }
    }

    @Override
    public void showNotFound() {
        Toast.makeText(this, getLocalizedString(6058), Toast.LENGTH_SHORT).show();
        // The toast is shown first and the activity then closes.
        finish();
    }

    @Override
    public Bundle createPresenterArgs() {
        // Intent extras can be null, so an empty bundle stands in and no track keys are copied.
        Bundle b = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Bundle args = new Bundle();
        if (b.containsKey("track")) {
            args.putParcelable("track", (Track) b.getParcelable("track"));
        }
        // trackid is added only when findIdExtra returns a non-null value.
        Integer trackId = SessionDetailActivity.findIdExtra(b, "trackid");
        if (trackId != null) {
            args.putInt("trackid", trackId);
        }
        return args;
    }

    //endregion

    //region ViewPager.OnPageChangeListener

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (presenter != null) {
            // Page changes before the presenter exists are dropped.
            presenter.setSelectedIndex(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //endregion

    private static class SessionPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Each pair holds a tab title and the date sort id that is passed to that tab's fragment.
         * Both are ignored when track is non-null.
         */
        private final List<Pair<String, Integer>> tabTitles;
        private final String eventId;
        private final Track track;

        SessionPagerAdapter(FragmentManager fragmentManager, String eventId, List<Pair<String, Integer>> titles, Track track) {
            super(fragmentManager);
            this.track = track;
            this.eventId = eventId;
            this.tabTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // In track mode every position yields a fragment for the same track. getCount keeps
            // that to position 0.
            return this.track != null ? SessionListFragment.newInstance(eventId, track) :
                    SessionListFragment.newInstance(eventId, this.tabTitles.get(position).second);
        }

        @Override
        public int getCount() {
            // Track mode always has exactly one page, whatever the title list holds.
            return this.track != null ? 1 : tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return track != null ? track.getTitle() : tabTitles.get(position).first;
        }
    }
}
