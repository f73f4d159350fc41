/*
 * Builds a drawer screen with a tab bar in the app bar and a pager in the coordinator layout. The
 * launch extras are cut down to the filter keys. The exhibitor page always gets that filter, and
 * the categories page is added only when the filter is empty.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category.ProductCategoryFragment;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The exhibitors of the event: all of them and, on a second tab, their product categories. A
 * launch that names a category or a keyword shows only the exhibitors it selects.
 */
public class ExhibitorListActivity extends AbsDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        // Inflating with attachToRoot true returns the parent, so the tabs are looked up inside
        // the parent.
        TabLayout tabs = (TabLayout) inflater.inflate(R.layout.tab_bar, parentAppBarLayout, true)
                .findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) inflater.inflate(R.layout.activity_exhibitor_list2, parentCoordinatorLayout, true)
                .findViewById(R.id.viewpager);

        Bundle filter = ExhibitorListFragment.filterOf(getIntent().getExtras());
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.addPage(0, getLocalizedString(6463), ExhibitorListFragment.newInstance(getEventId(), filter));
        // For example, extras holding only "navigation" give an empty filter and two tabs, while a
        // "keyword" extra gives one page.
        if (filter.isEmpty()) {
            adapter.addPage(1, getString(R.string.exhibitor_categories), ProductCategoryFragment.newInstance(getEventId()));
        }
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
        // With the single filtered page the tab bar is removed.
        tabs.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }
}
