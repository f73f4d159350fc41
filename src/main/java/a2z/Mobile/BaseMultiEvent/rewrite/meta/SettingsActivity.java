/*
 * Hosts SettingsFragment in the drawer screen's nested scroll container, with the event id as
 * toolbar subtitle. The container is made visible first because the fragment replaces into it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.ButterKnife;

public class SettingsActivity extends AbsDrawerActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parentToolbar.setSubtitle(getEventId());
        NestedScrollView container = ButterKnife.findById(this, R.id.parent_nested_scroll);
        container.setVisibility(View.VISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // On recreation the fragment manager restores the tagged fragment, so this check keeps a
        // second copy from being added.
        if (fragmentManager.findFragmentByTag("preference_fragment") == null) {
            SettingsFragment fragment = SettingsFragment.newInstance(getEventId());
            fragmentManager.beginTransaction().replace(R.id.parent_nested_scroll, fragment, "preference_fragment").commit();
        }
    }


}
