/*
 * Base toolbar activity: computes a toolbar height once in onCreate and lets subclasses add a
 * value to a per-event string set kept in PreferenceStore.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.Event2591.R;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseToolbarActivity extends BaseActivity
		implements AppBarLayout.OnOffsetChangedListener {
	/**
	 * Theme action bar size minus keyline_1, in pixels; it holds 0 until onCreate has run.
	 */
	protected int toolbarHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Action bar height from the theme
		TypedArray styledAttributes = getTheme().obtainStyledAttributes(new int[]{
				android.R.attr.actionBarSize});
		// Reads actionBarSize from the theme in pixels, falling back to 0 when the theme does not
		// define it.
		toolbarHeight = (int) styledAttributes.getDimension(0, 0);
		styledAttributes.recycle();

		//Minus the first keyline
		toolbarHeight -= (int) getResources().getDimension(R.dimen.keyline_1);
	}

	protected abstract void initViews();

	protected void addToStringSet(String name, String value) {
		// Edits a new HashSet built from the stored set, keyed by the event id and the given name.
		Set<String> objects = new HashSet<>(PreferenceStore.getInstance(this).getStringSet(getEventId(), name));
		// Writes back only when the value is new, so adding a duplicate leaves the preferences
		// untouched.
		if (!objects.contains(value)) {
			objects.add(value);
			PreferenceStore.getInstance(this).putStringSet(getEventId(), name, objects).apply();
		}
	}
}
