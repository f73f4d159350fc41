/*
 * Hosts the favourite-exhibitors screen. It reads the event id from its arguments, builds a
 * presenter through a factory bound to that event's database and preferences, and shows the
 * presenter's booth pairs in a RecyclerView. Tapping a row opens the exhibitor profile for a
 * result, and the booth that comes back updates or removes that row. Checkbox toggles go to the
 * presenter and are logged to analytics, and the presenter calls back through the View methods to
 * show, replace or remove rows.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.Event2591.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;
import java.util.List;

import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;

public class MyExhibitorsFragment
            extends BasePresenterFragment<MyExhibitorsPresenter, MyExhibitorsContract.View>
            implements MyExhibitorAdapter.ExhibitorActionListener, MyExhibitorsContract.View {

    /**
     * Set from the arguments in onCreate and used to pick the database and preferences for the
     * presenter.
     */
    private String eventId;

    @BindDimen(R.dimen.tile_height)
    int navAdHeight;
    @BindView(R.id.generic_list)
    RecyclerView recyclerView;
    @BindView(R.id.generic_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private Unbinder unbinder;

    MyExhibitorsContract.Presenter presenter;
    MyExhibitorAdapter adapter;

    public static MyExhibitorsFragment newInstance(String eventId) {
        MyExhibitorsFragment fragment = new MyExhibitorsFragment();
        Bundle args = new Bundle();
        // The same key is read back in onCreate.
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventId = getArguments().getString("chirpeevent");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupViews(view);
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    protected PresenterFactory<MyExhibitorsPresenter> createPresenterFactory() {
        MyExhibitorsPresenterFactory presenterFactory = null;

        try{
            // Both the database and the preferences are chosen by eventId, so this relies on
            // onCreate having read it.
            presenterFactory = new MyExhibitorsPresenterFactory(
                    EventDatabaseManager.getInstance(getActivity()).getDatabase(eventId),
                    PreferenceStore.getInstance(getContext()).getPreferences(eventId),
                    PreferenceStore.getInstance(getContext()).getPreferences(eventId));
        } catch (IOException ex){
            ex.printStackTrace();
        }

        return presenterFactory;
    }

    @Override
    protected void onPresenterCreated(MyExhibitorsPresenter presenter) {
        // Kept as the contract type so toggle callbacks can reach setFavorite and setVisited.
        this.presenter = presenter;
    }

    private void setupViews(View view) {
        // Pull-to-refresh is disabled, and the layout serves only as a loading indicator through
        // setLoading.
        swipeRefreshLayout.setEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The fragment itself is the adapter's action listener.
        adapter = new MyExhibitorAdapter(this);
        recyclerView.addItemDecoration(new DividerDecoration(view.getContext(), 1,
                (int) getResources().getDimension(R.dimen.keyline_2)));

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, recyclerView and swipeRefreshLayout are null, which is why setLoading
        // checks them before use.
        unbinder.unbind();
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 22 is the request code that onExhibitorClick passes, so only profile results are
            // handled here.
            if (requestCode == 22) {
                if (data.getBooleanExtra("updated", false)) {
                    if(data.getExtras().containsKey("position") && data.getExtras().containsKey("booth")) {
                        int position = data.getExtras().getInt("position");
                        // The returned booth carries no video flag, so the current row's flag is
                        // reused.
                        boolean hasVideo = adapter.getItem(position).second;
                        Booth booth = data.getExtras().getParcelable("booth");

                        // A booth no longer marked favourite loses its row; one still marked
                        // favourite replaces its row at the same position.
                        if (!booth.isFavorite()) {
                            adapter.removeItem(position);
                        } else {
                            adapter.updateItem(position, new Pair<>(booth, hasVideo));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onExhibitorClick(Booth booth, int position) {
        Intent boothIntent = new Intent(getActivity(), ExhibitorProfileActivity.class);
        boothIntent.putExtra("animate_exit", true);
        boothIntent.putExtra("booth", (Parcelable) booth);
        // The position travels with the booth so onActivityResult can find the same row again.
        boothIntent.putExtra("position", position);
        startActivityForResult(boothIntent, 22);
        // The transition is overridden right after starting so that the profile opens with these
        // animations.
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onFavoriteChanged(Booth booth, boolean favorite, int position) {
        // The presenter writes the flag, while the analytics below only record the change with the
        // booth id as the value.
        presenter.setFavorite(booth, favorite, position);
        // track favorite changes
        String action = favorite ? "AddToExpoPlan" : "RemoveFromExpoPlan";
        AnalyticsEvent2 event = AnalyticsEvent2.builder()
                .setAction(action)
                .setCategory("MyExhibitors")
                .setLabel("MyExhibitors")
                .setValue(String.valueOf(booth.getBoothId()))
                .build();

        AnalyticsTracker.getInstance(getContext())
                .trackEvent(event);
        if (favorite) {
            // Adding goes through trackAddToPlan, and removal through a generic logEvent with a
            // fixed event name.
            ScreenTracker.getInstance().trackAddToPlan("MyExhibitors", booth.getBoothId(), booth.getBoothLabel(), "MyExhibitors");
        } else {
            ScreenTracker.getInstance().logEvent("(null)", "REMOVEFROMEXPOPLAN", "MyExhibitors", booth.getBoothId(), booth.getBoothLabel(), 0, "MyExhibitors");
        }
    }

    @Override
    public void onVisitedChanged(Booth booth, boolean visited, int position) {
        // Same flow as for favourites, but without a ScreenTracker entry.
        presenter.setVisited(booth, visited, position);

        // track visitor changes
        String action = visited ? "BoothVisited" : "BoothUnVisited";
        AnalyticsEvent2 event = AnalyticsEvent2.builder()
                .setAction(action)
                .setCategory("MyExhibitors")
                .setLabel("MyExhibitors")
                .setValue(String.valueOf(booth.getBoothId()))
                .build();

        AnalyticsTracker.getInstance(getContext())
                .trackEvent(event);
    }

    /**
     * Mark: View Interface Implementation
     */

    @Override
    public void setLoading(boolean loading) {
        // Both checks guard against calls made after onDestroyView has cleared the bound views.
        if(this.getView() !=null
                && swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public void showBooths(List<Pair<Booth, Boolean>> booths) {
        // The adapter replaces its contents with this list.
        adapter.setItems(booths);
    }

    @Override
    public void insertBooth(Pair<Booth, Boolean> boothPair, int position) {
        // Despite its name, this replaces the row at position; the presenter calls it when the
        // toggled booth is still a favourite.
        adapter.updateItem(position, boothPair);
    }

    @Override
    public void removeBooth(Pair<Booth, Boolean> boothPair, int position) {
        // Only the position is used, and the pair is ignored.
        adapter.removeItem(position);
    }

    @Override
    public void showError() {
    }

    @Override
    protected void clearBottomPadding() {
        // Drops the ad padding that onViewCreated may have added.
        swipeRefreshLayout.setPadding(0, 0 , 0, 0);
    }

    /**
     * Mark: Fragment Lifecycle Callback Overrides
     */

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (shouldShowAds()) {
            // Reserves navAdHeight pixels of bottom padding when ads are shown.
            swipeRefreshLayout.setPadding(0, 0 , 0, navAdHeight);
        }
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    @Override
    protected void trackScreenView() {
        // A missing referrer is logged as an empty string.
        String referrer = getArguments().containsKey("referrer") ? getArguments().getString("referrer") : "";
        AnalyticsEvent2 event = AnalyticsEvent2.builder()
                .setAction("Load")
                .setCategory("MyExhibitors")
                .setLabel("MyExhibitors")
                .setReferrer(referrer)
                .build();

        AnalyticsTracker.getInstance(getContext())
                .trackEvent(event);
        // Also logs the screen view to ScreenTracker, with its numeric fields set to zero.
        ScreenTracker.getInstance().logEvent("", "VIEWEXPOPLAN", "ExpoPlan", 0, 0, 0, "ExpoPlan");
    }
}
