/*
 * Drawer screen that hosts the video list. onCreate styles the toolbar subtitle when a toolbar
 * exists and places a VideoListFragment for the current event into the parent coordinator.
 * trackScreenView reports a Load event for the VideoList screen.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class VideoListActivity extends AbsDrawerActivity {
    @Override
    protected void trackScreenView() {
        AnalyticsTracker.getInstance(this).trackEvent(
                AnalyticsEvent2.builder()
                        .setAction("Load")
                        .setScreen("VideoList")
                        .setCategory("VideoList")
                        .setReferrer(getIntent().hasExtra("referrer") ?
                                getIntent().getStringExtra("referrer") :
                                "")
                        .build()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(parentToolbar != null) {
            parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);
        }

        // Built on every create, but committed only when no fragment with the tag exists yet.
        VideoListFragment listFragment = VideoListFragment.newInstance(getEventId());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment savedFragment = fragmentManager.findFragmentByTag("video_list_fragment");

        // After a configuration change the fragment manager has already restored the tagged
        // fragment, so replacing it again would discard that instance and its state.
        if(savedFragment == null) {
            transaction.replace(R.id.parent_coordinator, listFragment, "video_list_fragment");
            transaction.commit();
        }
    }
}
