/*
 * Opens the press release list screen inside the drawer activity. It styles the toolbar subtitle,
 * which the fragment later fills with the sort order, and places a PressReleaseListFragment for
 * the current event.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class PressReleaseListActivity extends AbsDrawerActivity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (parentToolbar != null) {
			parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);
		}

		PressReleaseListFragment fragment = PressReleaseListFragment.newInstance(getEventId());

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// After recreation the fragment manager has already restored the tagged fragment, so the
		// replace runs only when none exists; in that case the newly built fragment is left
		// unused.
		if (null == fragmentManager.findFragmentByTag("prlist_fragment")) {
			transaction.replace(R.id.parent_coordinator, fragment, "prlist_fragment");
			transaction.commit();
		}

	}
}
