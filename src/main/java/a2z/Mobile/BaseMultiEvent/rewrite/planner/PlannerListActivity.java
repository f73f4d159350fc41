/*
 * Drawer screen that shows exhibitor and itinerary fragments as ViewPager tabs chosen by a
 * PlannerPresenter. onCreate adds a tab bar and a pager to the inherited layouts, then attaches
 * the presenter, which immediately calls back setupTabs. Page changes toggle the FAB and record
 * the last page. A FAB press gets a draft appointment from the presenter, which is then opened
 * through openAppointment.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment.AppointmentActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary.ItineraryFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor.MyExhibitorsFragment;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PlannerListActivity extends AbsDrawerActivity implements PlannerContract.PlannerView {

  PlannerPresenter presenter;
  TabLayout tabLayout;
  ViewPager viewPager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (parentToolbar != null) parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);

    // Inflate the desired layouts after super.onCreate()
    final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // With attachToRoot set to true, inflate returns the parent layout itself, so the lookups
    // below search the whole app bar and coordinator layout rather than only the newly inflated
    // views.
    final View header = inflater.inflate(R.layout.tab_bar, parentAppBarLayout, true);
    final View body = inflater.inflate(R.layout.activity_exhibitor_list2, parentCoordinatorLayout, true);
    tabLayout = ButterKnife.findById(header, R.id.tabs);
    viewPager = ButterKnife.findById(body, R.id.viewpager);
    fixFabZOrder();

    // The view lookups must come first: attach runs showScreens synchronously, and showScreens
    // calls setupTabs, and possibly hideTabs, on tabLayout and viewPager.
    presenter = new PlannerPresenter(ThemeManager.getInstance(), PreferenceStore.getInstance(this).getPreferences(getEventId()));
    presenter.attach(this, null);
  }

  /**
   * Maps each setting code to a tab, matched case-sensitively: "Exh" adds the exhibitor list and
   * "Itin" the itinerary. Unknown codes add nothing, so "Itin|Exh" puts the itinerary first and
   * "Exh|Foo" gives a single page.
   */
  @Override public void setupTabs(String[] tabs) {
    final TabsPagerAdapter adapter = new TabsPagerAdapter(this.getSupportFragmentManager());
    for (int i = 0; i < tabs.length; i++) {
      final String tab = tabs[i];
      switch (tab) {
        case "Exh":
          adapter.addFragment(MyExhibitorsFragment.newInstance(getEventId()), getLocalizedString(6195));
          break;
        case "Itin":
          adapter.addFragment(ItineraryFragment.newInstance(getEventId()), getLocalizedString(6196));
          break;
        default:
          break;
      }
    }
    // The listener below acts only when a page is selected, so an itinerary first page gets its
    // FAB shown here, posted to run after this method returns.
    if (tabs[0].equals("Itin")) getFab().post(this::onLoginStarted);
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        // Tests the fragment type rather than the code, so the FAB follows the itinerary page
        // whatever order the tabs were added in.
        if (adapter.getItem(position) instanceof ItineraryFragment) {
          getFab().post(this::showBar);
          AnalyticsTracker.getInstance(PlannerListActivity.this).setLastPage("MyItinerary");
        } else {
          AnalyticsTracker.getInstance(PlannerListActivity.this).setLastPage("MyExhibitors");
          getFab().post(this::hideBar);
        }
      }
      void showBar() {
        getFab().show();
        fixFabZOrder();
      }
      void hideBar() {
        getFab().hide();
      }
    });
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);
  }

  void onLoginStarted() {
    getFab().show();
    fixFabZOrder();
  }

  /**
   * Logs the add-meeting event first; the presenter then builds a draft appointment and hands it
   * back through openAppointment.
   */
  @Override public void onPrimaryActionClick() {
    AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEvent2.builder()
        .setAction("AddMeeting")
        .setCategory("MyItinerary")
        .setLabel("MyItinerary")
        .build());
    presenter.createDefaultAppointment();
  }

  @Override public void hideTabs() {
    tabLayout.setVisibility(View.GONE);
  }

  @Override public void setToolbarSubtitle(String tab) {
    // Lowercasing means "Itin" and "ITIN" both pick the itinerary title; every other code, unknown
    // ones included, gets the exhibitor title.
    parentToolbar.setSubtitle(tab.toLowerCase().equals("itin") ? getLocalizedString(6196) : getLocalizedString(6195));
  }

  /**
   * Request code 22 tags this launch's result, and the transition override follows
   * startActivityForResult so that it applies to this launch.
   */
  @Override public void openAppointment(Appointment appointment) {
    final Intent intent = new Intent(this, AppointmentActivity.class);
    intent.putExtra("animate_exit", true);
    intent.putExtra("appointment", appointment);
    startActivityForResult(intent, 22);
    overridePendingTransition(R.anim.grow_fade_in_from_bottom, R.anim.shrink_fade_out_from_bottom);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (presenter != null) presenter.detachView();
  }

  @Override public Bundle createPresenterArgs() {
    return null;
  }

  /**
   * Keeps fragments and titles in parallel lists that addFragment fills in pairs, so position i
   * yields the matching page and title, and the page count equals the number of recognised codes.
   */
  private static class TabsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    TabsPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    void addFragment(Fragment fragment, String title) {
      fragments.add(fragment);
      titles.add(title);
    }

    @Override public Fragment getItem(int position) { return fragments.get(position); }
    @Override public int getCount() { return fragments.size(); }
    @Override public CharSequence getPageTitle(int position) { return titles.get(position); }

  }
}
