/*
 * Shows the user's itinerary as one list of favourite sessions and appointments, fed by
 * ItineraryPresenter through the ItineraryContract view calls. Each load first calls
 * notifyDataChanged, which marks the next showItems call as a replacement. The two lists that
 * follow go into the adapter, and restoreScrollPosition runs after both. Tapping a row opens a
 * session or appointment screen for result, passing the row's position; onActivityResult uses that
 * position to replace or remove the row. Scroll state is captured in onPause, kept across
 * recreation in the saved bundle, and reapplied once a load completes.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment.AppointmentActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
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

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.io.IOException;
import java.util.List;

import static android.app.Activity.RESULT_OK;

public class ItineraryFragment extends BasePresenterFragment<ItineraryPresenter, ItineraryContract.ViewContract> implements ItineraryAdapter.ItemListener, ItineraryContract.ViewContract {

    /**
     * Request code shared by both detail screens; onActivityResult acts only on results that carry
     * it.
     */
    private static final int REQUEST_UPDATE_ITEM = 22;
    private static final String LAYOUT_MANAGER_STATE_KEY = "layout_manager_state";

    /**
     * Read from the arguments in onCreate. It selects the event database and preferences and is
     * passed to the adapter, so it must be set before setupRecyclerView runs.
     */
    private String eventId;
    private ItineraryAdapter adapter;
    private ItineraryContract.PresenterContract presenter;
    private Unbinder unbinder;
    /**
     * Layout manager state captured in onPause or read back from the saved bundle. While it is
     * null, no scroll position is restored.
     */
    private Parcelable layoutManagerState;
    /** Set when a load starts: its first list replaces the rows shown. */
    private boolean reloading;

    @BindView(R.id.generic_list) RecyclerView recyclerView;
    @BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindDimen(R.dimen.tile_height) int navAdHeight;

    /**
     * The event id travels in the arguments bundle under the key read back in onCreate, so it
     * survives the system recreating the fragment.
     */
    public static ItineraryFragment newInstance(final String eventId) {
        ItineraryFragment fragment = new ItineraryFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, eventId stays null.
        if (getArguments() != null)
            eventId = getArguments().getString("chirpeevent");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView(view);
        setHasOptionsMenu(true);
        // Only the saved state is read here; restoreScrollPosition applies it after a load has
        // filled the adapter.
        if (savedInstanceState != null && savedInstanceState.containsKey(LAYOUT_MANAGER_STATE_KEY))
            layoutManagerState = savedInstanceState.getParcelable(LAYOUT_MANAGER_STATE_KEY);
        return view;
    }

    @Override
    protected PresenterFactory<ItineraryPresenter> createPresenterFactory() {
        // Both preference arguments come from the same getPreferences(eventId) call with the same
        // event id.
        try {
            return new ItineraryPresenterFactory(
                    EventDatabaseManager.getInstance(getActivity()).getDatabase(eventId),
                    PreferenceStore.getInstance(getContext()).getPreferences(eventId),
                    PreferenceStore.getInstance(getContext()).getPreferences(eventId));
        } catch (IOException e) {
            // If opening the database throws IOException, the trace is printed and null is
            // returned instead of a factory.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPresenterCreated(ItineraryPresenter presenter) {
        // Kept so star toggles can be forwarded to setFavorite.
        this.presenter = presenter;
    }

    private void setupRecyclerView(View view) {
        // The pull gesture is turned off; the presenter still drives the indicator through
        // setRefreshing.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new ItineraryAdapter(this, eventId);
        recyclerView.setAdapter(adapter);
        int offset = (int)getResources().getDimension(R.dimen.keyline_2);
        recyclerView.addItemDecoration(new DividerDecoration(view.getContext(), 1, offset));
        final StickyRecyclerHeadersDecoration headerDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headerDecor);
        // notifyDataChanged triggers onChanged, which clears the cached sticky headers so they are
        // rebuilt for the reloaded rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headerDecor.invalidateHeaders();
            }
        });
        StickyRecyclerHeadersTouchListener itemTouchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headerDecor);
        itemTouchListener.setOnHeaderClickListener(ItemClickHandler.getInstance());
        recyclerView.addOnItemTouchListener(itemTouchListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data intent is used only after the result code and request code match. A cancelled
        // screen, or a result without updated set to true, leaves the list as it is. For example,
        // a session opened from row 3 and unstarred there comes back with position 3 and a
        // non-favourite session, so row 3 is removed.
        if (resultCode == RESULT_OK && requestCode == REQUEST_UPDATE_ITEM && data.getBooleanExtra("updated", false)) {
            // Item just updated. If it stays in the itinerary, its row is replaced. If it is removed, remove it here.
            if (data.getExtras().containsKey("position") && data.getExtras().containsKey("session")) {
                int index = data.getExtras().getInt("position");
                Session session = data.getExtras().getParcelable("session");
                // The returned favourite flag decides the direction. A favourite replaces the row
                // at the position; otherwise the row at that position is removed.
                if (session.isFavorite())
                    addItem(ItineraryItem.create(session, null), index);  // still in itinerary
                else
                    removeItemAt(index); // removed from itinerary
            }
            else if (data.getExtras().containsKey("position") && data.getExtras().containsKey("appointment")) {
                int index = data.getExtras().getInt("position");
                Appointment appointment = data.getExtras().getParcelable("appointment");
                // Only a result whose appointment key is present but holds null removes the row. A
                // result with neither key passes both branches and changes nothing.
                if (appointment != null)
                    addItem(ItineraryItem.create(null, appointment), index);  // still in itinerary
                else
                    removeItemAt(index); // removed from itinerary
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerView and swipeRefreshLayout are null until onCreateView binds them
        // again.
        unbinder.unbind();
        // Hands the fragment to the application's reference watcher once its view is gone.
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // These null checks let the presenter call this after onDestroyView has unbound the views.
        if (getView() != null && swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showItems(List<ItineraryItem> items) {
        // Sessions and appointments arrive as two lists: the first of a load replaces the rows.
        if (reloading) {
            // Cleared before the first list is added, so the appointment list that follows is
            // appended after the sessions. For example, 5 sessions then 2 appointments give rows 0
            // to 4 for sessions and rows 5 and 6 for appointments.
            reloading = false;
            adapter.clearItems();
        }
        adapter.addItems(items);
    }

    @Override
    public void addItem(ItineraryItem item, int index) {
        // The row at index is the item that was opened or toggled there.
        adapter.updateItem(index, item);
    }

    @Override
    public void removeItemAt(int index) {
        adapter.removeItem(index);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void notifyDataChanged() {
        // The presenter calls this when a load is subscribed, before either list arrives. The old
        // rows stay visible until the first new list replaces them.
        reloading = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void restoreScrollPosition() {
        // Called when a load completes. Nothing happens if the views are unbound or no state was
        // captured.
        if (recyclerView != null && layoutManagerState != null)
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured here so that returning from a detail screen, or recreating the fragment, can
        // scroll back to the same place.
        layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only when a state was captured; onCreateView checks for the key before reading
        // it.
        if (layoutManagerState != null)
            outState.putParcelable(LAYOUT_MANAGER_STATE_KEY, layoutManagerState);
    }

    @Override
    public void onItemClick(ItineraryItem item, int position) {
        // A row with a session opens the session detail screen; any other row is treated as an
        // appointment and opened for update. Both screens get the row position so onActivityResult
        // can update the same row.
        if (item.getSession() != null) {
            Intent intent = new Intent(getActivity(), SessionDetailActivity.class);
            intent.putExtra("animate_exit", true);
            intent.putExtra("session", item.getSession());
            intent.putExtra("position", position);
            startActivityForResult(intent, REQUEST_UPDATE_ITEM);
            // Called right after starting the activity so the custom open animation replaces the
            // default transition.
            getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        }
        else {
            Intent intent = new Intent(getActivity(), AppointmentActivity.class);
            intent.putExtra("animate_exit", true);
            intent.putExtra("open_for_update", true);
            intent.putExtra("appointment", item.getAppointment());
            intent.putExtra("position", position);
            startActivityForResult(intent, REQUEST_UPDATE_ITEM);
            getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Leave room at the bottom for the navigation ad
        if (shouldShowAds())
            swipeRefreshLayout.setPadding(0, 0, 0, navAdHeight);
    }

    @Override
    protected void clearBottomPadding() {
        // Removes the bottom ad padding that onViewCreated may have set.
        swipeRefreshLayout.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onSessionStarToggled(Session session, boolean favorite, int position) {
        // The database write and row update happen later in the presenter. The analytics event
        // below is sent straight away, whatever the write's outcome.
        presenter.setFavorite(session, favorite, position);
        // favorite false gives RemoveFromItinerary and true gives AddToItinerary; the label is the
        // session id.
        String action = (!favorite) ? "RemoveFromItinerary" : "AddToItinerary";
        AnalyticsTracker.getInstance(getContext()).trackEvent(AnalyticsEvent2.builder().setAction(action).setCategory("MyItinerary").setScreen("MyItinerary").
                setLabel(String.valueOf(session.getSessionId())).build());
    }

    @Override
    public Bundle createPresenterArgs() {
        // The presenter reads no arguments, so an empty bundle is returned.
        return new Bundle();
    }

    @Override
    protected void trackScreenView() {
        // The referrer comes from the arguments when present, otherwise an empty string.
        AnalyticsTracker.getInstance(getContext()).trackEvent(AnalyticsEvent2.builder().setAction("Load").setCategory("MyItinerary").setScreen("MyItinerary")
                .setReferrer((getArguments().containsKey("referrer")) ? getArguments().getString("referrer") : "").build());

        ScreenTracker.getInstance().logEvent("", "VIEWITINERARY", "ItineraryList", 0, 0, 0, "ExpoPlan");
    }
}
