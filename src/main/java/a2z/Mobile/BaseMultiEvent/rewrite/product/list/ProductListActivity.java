/*
 * Inflates a tab bar and a pager into the base activity's layouts, then lets ProductTypePresenter
 * decide through the View callbacks which pages exist. Each callback that adds pages clears the
 * adapter first, so a repeated call replaces the pages rather than appending to them. The tab bar
 * is hidden when there is at most one page. The presenter is built over the event database, and
 * this activity keeps no reference to it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseMvpActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.TabsAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.product.type.ProductTypeListFragment;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;

/**
 * The products: a tab of all products and one of the product types, or (with "prodtype" or
 * "prodtypeid") the products of one type.
 */
public class ProductListActivity extends BaseMvpActivity<ProductTypePresenter, ProductTypeContract.View>
        implements ProductTypeContract.View {

    private TabLayout tabs;
    private ViewPager pager;
    private TabsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        // Attaches straight into parentAppBarLayout and parentCoordinatorLayout, which must
        // already be set once super.onCreate returns.
        tabs = (TabLayout) inflater.inflate(R.layout.tab_bar, parentAppBarLayout, true).findViewById(R.id.tabs);
        pager = (ViewPager) inflater.inflate(R.layout.activity_exhibitor_list2, parentCoordinatorLayout, true)
                .findViewById(R.id.viewpager);
        // The pages are fragments held by the adapter under the activity's support fragment
        // manager.
        adapter = new TabsAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected PresenterFactory<ProductTypePresenter> createPresenterFactory() {
        try {
            BriteDatabase database = EventDatabaseManager.getInstance(this).getDatabase(getEventId());
            // An IOException from opening the database makes this method return a null factory.
            return () -> new ProductTypePresenter(database);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPresenterCreated(ProductTypePresenter presenter) {
    }

    /** Only the keys that pick a type, so that other extras (navigation, fromURL) leave all products. */
    @Override
    public Bundle createPresenterArgs() {
        Bundle args = new Bundle();
        if (getIntent().hasExtra("prodtype")) {
            // "prodtype" takes precedence over "prodtypeid" when both extras are present.
            args.putParcelable("prodtype", getIntent().getParcelableExtra("prodtype"));
        } else if (getIntent().hasExtra("prodtypeid")) {
            args.putInt("prodtypeid", getIntent().getIntExtra("prodtypeid", 0));
        }
        return args;
    }

    @Override
    public void clearProducts() {
        adapter.clear();
    }

    @Override
    public void showTypes(String[] typeNames, ProductType productType) {
        adapter.clear();
        for (String name : typeNames) {
            adapter.addPage(productType.getProductTypeId(), name, ProductListFragment.newInstance(getEventId(), productType));
        }
        // The tab bar shows only for two or more pages, so a single type name gives one page and
        // no tab bar.
        tabs.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void showTypeProducts(int[] tabIds, ProductType productType) {
        adapter.clear();
        for (int id : tabIds) {
            // Tab id 6228 gets the product type list, and every other id gets a product list for
            // productType when one is set. The same id serves as the title's message id and as the
            // page key that selectProduct uses.
            adapter.addPage(id, getLocalizedString(id), id == 6228
                    ? ProductTypeListFragment.newInstance(getEventId())
                    : ProductListFragment.newInstance(getEventId(), productType));
        }
        tabs.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectProduct(int tabId) {
        // Finds the page by the tab id given to addPage, not by its position.
        pager.setCurrentItem(adapter.indexOfPage(tabId));
    }

    @Override
    public void scrollTo(int position) {
        // Here position is a page index, unlike the tab id that selectProduct takes.
        pager.setCurrentItem(position);
    }
}
