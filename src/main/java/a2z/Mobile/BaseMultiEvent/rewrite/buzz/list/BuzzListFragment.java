package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.detail.BuzzDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

/**
 * Lists the buzzes of one event. The event id comes from the arguments and is passed to the
 * presenter factory.
 */
public class BuzzListFragment extends BasePresenterFragment<BuzzListPresenter, BuzzListContract.BuzzListView> implements BuzzListAdapter.ItemClickListener, BuzzListContract.BuzzListView {

    @BindView(R.id.generic_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.generic_list)
    RecyclerView recyclerView;

    // 1. ui state
    private BuzzListAdapter adapter;
    private Unbinder unbinder;

    // 2. pass-time values
    String eventId;

    // 3. presenter
    BuzzListContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // eventId stays null when the arguments lack "chirpeevent", and the null is passed on to
        // the factory as is.
        if (getArguments() != null && getArguments().containsKey("chirpeevent")) {
            eventId = getArguments().getString("chirpeevent");
        }
    }

    /**
     * The id goes in the arguments bundle rather than a constructor, so it survives when the
     * system recreates the fragment.
     */
    public static BuzzListFragment newInstance(String eventId) {
        BuzzListFragment fragment = new BuzzListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupRecyclerView(view);

        setHasOptionsMenu(true);

        return view;
    }

    @Override
    protected PresenterFactory<BuzzListPresenter> createPresenterFactory() {
        // Uses eventId as set in onCreate. If this runs before onCreate, the factory receives
        // null.
        return new BuzzListPresenterFactory(this.eventId, A2zApplication.getInstance().getExpoService());
    }

    @Override
    protected void onPresenterCreated(BuzzListPresenter presenter) {
        this.presenter = presenter;
    }

    private void setupRecyclerView(View view) {
        // no pull-down to refresh
        swipeRefreshLayout.setEnabled(false);

        // layout and adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // This fragment is the row click listener, so taps come back to onItemClick.
        adapter = new BuzzListAdapter(this);

        // divider
        DividerDecoration divider = new DividerDecoration(view.getContext(), 1, 0.0F);
        recyclerView.addItemDecoration(divider);

        // adapter
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(int messageResId, int duration) {
        Snackbar.make(swipeRefreshLayout, getLocalizedString(messageResId), duration).show();
    }

    @Override
    public void showBuzzes(List<Buzz> buzzes) {
        adapter.setBuzzes(buzzes);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The presenter may call this after onDestroyView, when unbinding has set
        // swipeRefreshLayout to null. The guard skips the call in that case.
        if (getView() != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    @Override
    public void onItemClick(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The whole Buzz goes into the intent as an extra, so the detail screen gets a copy of it,
        // not this instance.
        Buzz clickedBuzz = (Buzz) adapter.getItem(position);

        Intent buzzDetailIntent = new Intent(getActivity(), BuzzDetailActivity.class);
        buzzDetailIntent.putExtra("animate_exit", true);
        buzzDetailIntent.putExtra("buzz", clickedBuzz);
        getActivity().startActivity(buzzDetailIntent);
        // Called right after startActivity so these animations replace the default transition.
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so that the fragment does not keep the destroyed view
        // hierarchy. It must pair with the bind in onCreateView, because a second unbind throws.
        unbinder.unbind();

        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }
}
