/*
 * Created through newInstance, which stores the event id and an optional type in the arguments.
 * Those arguments later pick the database in createPresenterFactory and the type passed on in
 * createPresenterArgs. The presenter pushes lists through showProducts and clearProducts into a
 * TextRowAdapter that shows each name and product number. Search text from the options menu goes
 * to presenter.filter lowercased and trimmed, and a row tap opens the product detail screen by
 * product id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.SearchMenu;
import a2z.Mobile.BaseMultiEvent.rewrite.product.detail.ProductDetailActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The products of the event, or of the "prodtype" argument's type, by name, with a filter on name
 * and description. A tap opens the product.
 */
public class ProductListFragment extends BasePresenterFragment<ProductListPresenterImpl, ProductListContract.ProductListView>
        implements ProductListContract.ProductListView {

    /**
     * Set in onPresenterCreated and read by the search callback.
     */
    private ProductListPresenterImpl presenter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created with the fragment rather than with its view, so its rows outlive a recreated view.
     */
    private final TextRowAdapter<Product> adapter = new TextRowAdapter<>(Product::getName, Product::getProductNumber,
            this::openProduct);

    public static ProductListFragment newInstance(String eventId, ProductType productType) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        // A null type leaves the key out, which the presenter reads as all products.
        if (productType != null) {
            args.putParcelable("prodtype", productType);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.generic_swipe_refresh);
        // Pull-to-refresh is off, so the spinner shows only when the presenter calls setLoading.
        refreshLayout.setEnabled(false);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.generic_list);
        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        list.addItemDecoration(new DividerDecoration(root.getContext(), 1, 0f));
        list.setAdapter(adapter);
        setHasOptionsMenu(true);
        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Normalizing here means the presenter receives, for example, "  Pump " as "pump".
        SearchMenu.inflate(menu, inflater, getLocalizedString(6243), query -> presenter.filter(query.toLowerCase().trim()));
    }

    @Override
    protected PresenterFactory<ProductListPresenterImpl> createPresenterFactory() {
        try {
            // Opens the database named by the "chirpeevent" argument, and on IOException this
            // method returns a null factory.
            BriteDatabase database = EventDatabaseManager.getInstance(getContext())
                    .getDatabase(getArguments().getString("chirpeevent"));
            return () -> new ProductListPresenterImpl(database);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPresenterCreated(ProductListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /** Only "prodtype": the presenter lists all products for an empty bundle. */
    @Override
    public Bundle createPresenterArgs() {
        Bundle args = new Bundle();
        if (getArguments().containsKey("prodtype")) {
            args.putParcelable("prodtype", getArguments().getParcelable("prodtype"));
        }
        return args;
    }

    @Override
    public void showProducts(List<Product> products) {
        adapter.setItems(products);
    }

    @Override
    public void clearProducts() {
        // Empties the list by giving the adapter a fresh empty list.
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public void setLoading(boolean loading) {
        // Skips the spinner when no view exists, either before onCreateView or after the view is
        // destroyed.
        if (getView() != null) {
            refreshLayout.setRefreshing(loading);
        }
    }

    void refresh() {
        // Rebinds every row without changing the items.
        adapter.notifyDataSetChanged();
    }

    void openProduct(Product product) {
        // Only the id travels, and the detail screen reads the product from the database again.
        startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                .putExtra("productid", product.getId()).putExtra("animate_exit", true));
        // Called right after startActivity, so the open animation applies to this transition.
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}
