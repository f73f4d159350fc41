package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tabbed list screen. Each page has a stable id, so a page that is added again
 * after clear() finds its fragment, with its state, where the pager left it.
 */
public class TabsAdapter extends FragmentPagerAdapter {
    private final List<Long> ids = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public TabsAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addPage(long id, String title, Fragment fragment) {
        ids.add(id);
        titles.add(title);
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void clear() {
        ids.clear();
        titles.clear();
        fragments.clear();
        notifyDataSetChanged();
    }

    public int indexOfPage(long id) {
        return ids.indexOf(id);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ids.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
