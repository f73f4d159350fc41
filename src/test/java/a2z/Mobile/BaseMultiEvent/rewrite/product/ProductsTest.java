/*
 * Tests of the product list screen. It has a pager with an all-products tab and a product-types
 * tab. It also covers a list limited to one type (opened from a type row or from a link), the
 * toolbar search filter and a product's detail. page waits step by step: until the pager has the
 * page, until the page's fragment has a view, and until its list both holds and lays out the
 * expected rows. texts reads the item text of the children that are laid out, and tabs reads every
 * page title. The expected product lists follow name order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product;

import static org.junit.Assert.assertEquals;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.TabsAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.product.detail.ProductDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.product.list.ProductListActivity;
import a2z.Mobile.Event2591.R;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The drawer's "Products": all products, the product types, one type's products, the filter and
 * the product's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    @Rule
    public final StandInApp app = new StandInApp();

    /** The list on the pager's page, once it holds this many rows. */
    private static RecyclerView page(Activity activity, int page, int count) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The page count is awaited first, because ViewPager clamps setCurrentItem to its last
        // page. For example, page 1 needs a count of at least 2.
        StandInApp.waitUntil(() -> pager.getAdapter().getCount() > page);
        pager.setCurrentItem(page);
        TabsAdapter tabs = (TabsAdapter) pager.getAdapter();
        // The fragment returned for the page has no view until it has been created, so the lookup
        // waits for it.
        StandInApp.waitUntil(() -> tabs.getItem(page).getView() != null);
        RecyclerView list = tabs.getItem(page).getView().findViewById(R.id.generic_list);
        // The child count must also match, because texts reads only the children that are laid
        // out.
        StandInApp.waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    /**
     * Reads only laid-out children. It matches the adapter's rows only once page has waited for
     * both counts.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.item_text)).getText().toString());
        }
        return texts;
    }

    private static List<String> tabs(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    @Test
    public void theDrawerShowsAllProductsAndTheTypes() throws Exception {
        ProductListActivity activity = OpenedEvent.open(app).drawer("Products");

        assertEquals(Arrays.asList("CedarFlow", "Delta Beacon Kit", "InsightBoard", "PixelWall 55"), texts(page(activity, 0, 4)));
        assertEquals(Arrays.asList("All Products", "Product Types"), tabs(activity));
        assertEquals(Arrays.asList("Hardware", "Software"), texts(page(activity, 1, 2)));
    }

    @Test
    public void aTypeListsItsProducts() throws Exception {
        ProductListActivity activity = OpenedEvent.open(app).drawer("Products");
        // Row 0 of the types page is Hardware. Tapping it starts another ProductListActivity that
        // has a single tab titled with that type.
        page(activity, 1, 2).getChildAt(0).performClick();

        ProductListActivity hardware = OpenedEvent.start(app, OpenedEvent.nextIntent(activity));

        assertEquals(Arrays.asList("Delta Beacon Kit", "PixelWall 55"), texts(page(hardware, 0, 2)));
        assertEquals(Arrays.asList("Hardware"), tabs(hardware));
    }

    @Test
    public void aLinkWithATypeIdListsThatTypesProducts() throws Exception {
        // Type id 1 lists only the Software products and puts the type's name in the toolbar
        // title.
        ProductListActivity activity = OpenedEvent.open(app).link("http://www.eventapp.example/productlist?prodtypeid=1");

        assertEquals(Arrays.asList("CedarFlow", "InsightBoard"), texts(page(activity, 0, 2)));
        assertEquals("Software", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void theFilterNarrowsTheProducts() throws Exception {
        ProductListActivity activity = OpenedEvent.open(app).drawer("Products");
        RecyclerView list = page(activity, 0, 4);
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();

        // A query set without submitting filters the same RecyclerView captured above, so the wait
        // polls until its adapter holds 1 item.
        search.setQuery("Beacon", false);
        StandInApp.waitUntil(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(Arrays.asList("Delta Beacon Kit"), texts(list));
    }

    @Test
    public void aProductOpensItsDetail() throws Exception {
        ProductListActivity activity = OpenedEvent.open(app).drawer("Products");
        // Child 3, the fourth name in order, opens its detail, which shows the exhibitor and the
        // booth label prefixed with "Booth ".
        page(activity, 0, 4).getChildAt(3).performClick();

        ProductDetailActivity detail = OpenedEvent.start(app, OpenedEvent.nextIntent(activity));

        assertEquals("PixelWall 55", ((TextView) detail.findViewById(R.id.item_title)).getText().toString());
        assertEquals("Bright Displays", ((TextView) detail.findViewById(R.id.exhibitor_name)).getText().toString());
        assertEquals("Booth 205", ((TextView) detail.findViewById(R.id.exhibitor_booth)).getText().toString());
    }
}
