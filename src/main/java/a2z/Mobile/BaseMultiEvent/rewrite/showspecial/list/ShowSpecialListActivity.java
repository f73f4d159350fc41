/*
 * Hosts the show specials list screen inside the drawer activity by placing a list fragment for
 * the current event into the coordinator container. The fragment is added only when none with its
 * tag exists yet. After a configuration change the restored fragment stays, and the new instance
 * built here is discarded.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ShowSpecialListActivity extends AbsDrawerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (parentToolbar != null)
			parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);

		ShowSpecialListFragment fragment = ShowSpecialListFragment.newInstance(getEventId());

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// A fragment restored by the framework is found under this tag, which keeps a second list
		// from being stacked on top of it.
		Fragment savedFragment = fm.findFragmentByTag("sslist_fragment");
		if (savedFragment == null) {
			ft.replace(R.id.parent_coordinator, fragment, "sslist_fragment");
			ft.commit();
		}

	}

}
