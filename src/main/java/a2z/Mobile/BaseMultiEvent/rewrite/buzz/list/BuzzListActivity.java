package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class BuzzListActivity extends AbsDrawerActivity {

    @Override
    protected void onResume() {
        super.onResume();

        showNetworkWarning();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (parentToolbar != null) parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);

        // instantiate the fragment
        BuzzListFragment fragment = BuzzListFragment.newInstance(getEventId());

        // place the fragment in the container
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The tag lookup makes sure that a fragment restored by the fragment manager after
        // recreation is reused, so a second list is not placed in the same container.
        Fragment frag = fm.findFragmentByTag("buzzlist_fragment");
        if (frag == null) {
            ft.replace(R.id.parent_coordinator, fragment, "buzzlist_fragment");
            ft.commit();
        }

        // The load is logged only on first creation, so a rotation or a restore from saved state
        // does not count as another load.
        if (savedInstanceState == null)
            logLoadEvent();
    }

    protected void logLoadEvent() {
        // The referrer is an empty string when the launching intent has no "referrer" extra.
        AnalyticsEvent2 event2 = AnalyticsEvent2.builder().setAction("Load").setCategory("BuzzList").setLabel("BuzzList").setReferrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "").build();
        AnalyticsTracker.getInstance(this).trackEvent(event2);
    }
}
