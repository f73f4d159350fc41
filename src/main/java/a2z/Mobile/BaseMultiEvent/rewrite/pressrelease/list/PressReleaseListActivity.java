package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.v4.app.p;
import android.support.v4.app.u;

public class PressReleaseListActivity extends AbsDrawerActivity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (parentToolbar != null) {
			parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);
		}

		PressReleaseListFragment fragment = PressReleaseListFragment.newInstance(getEventName());

		p fragmentManager = E();
		u transaction = fragmentManager.a();
		// A recreated activity may already hold the restored list fragment under this tag. Adding
		// a second copy is skipped then.
		if (null == fragmentManager.a("prlist_fragment")) {
			transaction.b(R.id.parent_coordinator, fragment, "prlist_fragment");
			transaction.b();
		}

	}
}
