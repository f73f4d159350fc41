/*
 * Lists an event's product types and opens the product list for a tapped type. The event name
 * comes from the fragment arguments and selects the event database, from which the presenter
 * factory builds a ProductTypePresenter. Once the view exists, the presenter is attached and
 * pushes loading state and results back through the contract methods. The list's scroll position
 * is captured on pause and in saved state, then reapplied each time results are shown.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;
import a2z.Mobile.BaseMultiEvent.rewrite.product.list.ProductListActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;
import java.util.List;

public class ProductTypeListFragment
        extends BasePresenterFragment<ProductTypePresenter, ProductTypeContract.View>
        implements ProductTypeAdapter.OnItemClickListener, ProductTypeContract.View {
    @BindView(R.id.generic_list) RecyclerView recyclerView;
    @BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null when the fragment has no arguments, and then passed as is to getDatabase.
     */
    String eventName;

    /**
     * Null until onPresenterCreated runs; onViewCreated skips attaching while it is null.
     */
    ProductTypeContract.Presenter presenter;
    private ProductTypeAdapter adapter;
    /**
     * Scroll state of the list's layout manager, taken from saved state or on pause and applied
     * whenever a new list is shown.
     */
    private Parcelable layoutManagerState;
    private Unbinder unbinder;

    /**
     * The event is stored under the chirpeevent key, which onCreate reads back.
     */
    public static ProductTypeListFragment newInstance(String event) {
        ProductTypeListFragment f = new ProductTypeListFragment();

        Bundle args = new Bundle();
        args.putString("chirpeevent", event);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventName = getArguments().getString("chirpeevent");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        setupList(v);
        setHasOptionsMenu(true);
        // Keeps the scroll state saved by onSaveInstanceState so a recreated fragment reapplies it
        // once the first results arrive.
        if (savedInstanceState != null && savedInstanceState.containsKey("layout_manager_state")) {
            layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
        }
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured here so that returning to the screen restores the position when results are
        // shown again; onSaveInstanceState prefers this value.
        layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    protected PresenterFactory<ProductTypePresenter> createPresenterFactory() {
        // Opening the event database can throw IOException; the trace is printed and null is
        // returned in that case.
        PresenterFactory<ProductTypePresenter> create = null;
        try {
            final EventDatabaseManager eventDatabaseManager = EventDatabaseManager.getInstance(getActivity());
            BriteDatabase database = eventDatabaseManager.getDatabase(eventName);
            create = new ProductTypePresenterFactory(database);
        } catch (IOException ignored) {
            ignored.printStackTrace();
        }
        return create;
    }

    @Override
    protected void onPresenterCreated(ProductTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Bundle createPresenterArgs() {
        // No arguments are passed; the presenter only needs the database given to its factory.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(presenter!=null) {
            // Passing null as saved state makes the presenter load the product types on every view
            // creation.
            presenter.attachView(this, null);
        }

        // Analytics are sent only on first creation, not when saved state restores the fragment.
        if (savedInstanceState == null) {
            trackScreenView();
        }
    }

    @Override
    protected void trackScreenView() {
        // Assumes the fragment has arguments, as newInstance sets; without a referrer argument an
        // empty string is sent.
        AnalyticsTracker.getInstance(getContext()).trackEvent(AnalyticsEvent2.builder()
                .setAction("Load")
                .setCategory("ProductTypeList")
                .setLabel("ProductTypeList")
                .setReferrer(getArguments().containsKey("referrer") ? getArguments().getString("referrer") : "")
                .build());
    }

    private void setupList(View container) {
        // Swipe to refresh is turned off, so the layout serves only as the loading indicator
        // driven by setLoading.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        adapter = new ProductTypeAdapter(this);
        recyclerView.addItemDecoration(new DividerDecoration(container.getContext(), 1, 0.0F));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Skips the indicator when the view or its bound layout is not present.
        if (getView() != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isLoading);
        }
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void showProductTypes(List<ProductType> result) {
        adapter.setItems(result);
        // Restoring after setItems lets the layout manager scroll to the saved position, for
        // example the tenth row, now that the rows exist.
        if (layoutManagerState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
        }
    }

    @Override
    public void onItemClick(int position) {
        // A tap during a layout change can report NO_POSITION (-1); it is ignored instead of being
        // used as an index.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ProductType type = (ProductType) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        // The tapped ProductType is passed whole as the prodtype extra, along with an animate_exit
        // flag.
        intent.putExtra("prodtype", type);
        intent.putExtra("animate_exit", true);
        getActivity().startActivity(intent);
        // Replaces the default transition with the app's opening animations.
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Prefers the state captured in onPause; otherwise reads it live while the list and its
        // layout manager still exist.
        if (layoutManagerState != null) {
            outState.putParcelable("layout_manager_state", layoutManagerState);
        } else if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            outState.putParcelable("layout_manager_state",
                    recyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so they are not held after the view is destroyed, which is what
        // setLoading's null check covers.
        unbinder.unbind();
    }
}
