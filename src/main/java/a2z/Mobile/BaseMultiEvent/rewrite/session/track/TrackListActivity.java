/*
 * Hosts the track list screen inside the drawer layout of AbsDrawerActivity. On creation it styles
 * the toolbar subtitle and places a TrackListFragment for the current event into the parent
 * coordinator. When its screen view is tracked it logs a "Load" event for the TrackList screen.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class TrackListActivity extends AbsDrawerActivity
{
    @Override
    protected void trackScreenView() {
        // The referrer extra is passed through when present; otherwise an empty string is sent
        // rather than null.
        AnalyticsTracker.getInstance(this)
                .trackEvent(AnalyticsEvent2.builder()
                        .setAction("Load")
                        .setScreen("TrackList")
                        .setScreen("TrackList")
                        .setReferrer(getIntent()
                                .hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                        .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (parentToolbar != null)
            parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);

        // The fragment is built on every creation but only used when no fragment tagged
        // "track_list_fragment" exists, as after a configuration change the fragment manager has
        // already restored it.
        TrackListFragment fragment = TrackListFragment.newInstance(getEventId());
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Only add the fragment when it was not restored already
        if (manager.findFragmentByTag("track_list_fragment") == null) {
            transaction.replace(R.id.parent_coordinator, fragment, "track_list_fragment");
            transaction.commit();
        }
    }
}
