/*
 * Hosts the list of events with a search box, pull-to-refresh and deep-link handling, and launches
 * a chosen event. The presenter, set in onPresenterCreated, sends lists back through showEvents
 * and single events through showEvent, while the activity forwards refresh, search and deep-link
 * targets to it. Scroll positions are kept as saved layout-manager states in listState and
 * searchListState. They are captured on pause, on search expand and in onSaveInstanceState, and
 * the next showEvents applies them once. Launching runs a sync pipeline on one background thread,
 * shows progress in an indefinite snackbar and, on success, opens the event screen through a
 * deep-link intent.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.AdManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.InterfaceImageUrls;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.LaunchProgress;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataSync;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.BaseMultiEvent.util.DeepLinkIntents;
import a2z.Mobile.BaseMultiEvent.util.TextTruncator;
import a2z.Mobile.BaseMultiEvent.widget.DividerDecoration;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class EventListActivity extends PresenterActivity<EventListPresenterImpl, EventListContract.EventListView>
        implements  ChirpeEventAdapter.ItemListener, EventListContract.EventListView {

    @BindView(R.id.eventList)
    RecyclerView eventList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.main_coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.listSwipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The raw adapter. The RecyclerView holds it wrapped in two animation adapters, while the
     * sticky header decoration uses it directly.
     */
    ChirpeEventAdapter adapter;
    /**
     * Scroll state waiting to be applied by the next showEvents, which then clears it.
     */
    private Parcelable listState;
    /**
     * Scroll state captured when the search box expands. It is copied into listState when the
     * search closes or its text is cleared, so the list returns to where it was before searching.
     */
    private Parcelable searchListState;
    /**
     * Current search text, lowercased and trimmed. It survives recreation through the saved state
     * and is passed to the presenter as the keyword argument.
     */
    private String searchKeyword;
    /**
     * Event id from a deep link or from saved state, consumed once by showEvents.
     */
    private String scrollToEventId;

    private SearchView searchView;
    private MenuItem searchMenuItem;

    /**
     * Null until onPresenterCreated runs, which is why showEvents and onNewIntent check it.
     */
    EventListContract.EventListPresenter presenter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (!TextUtils.isEmpty(searchKeyword)) {
            outState.putString("keyword",searchKeyword);
        }

        if (!TextUtils.isEmpty(scrollToEventId)) {
            outState.putString("scroll_to_event",scrollToEventId);
        }

        if (listState!=null) {
            outState.putParcelable("layout_manager_state",listState);
        }

        // When not searching, the live layout-manager state is written under the same key as
        // listState and replaces it, so the current scroll wins over an unapplied pending state.
        // While searching, the pending listState is kept and the search-time state goes under its
        // own key.
        if (searchListState!=null) {
            outState.putParcelable("layout_manager_state_search",searchListState);
        }
        else if (eventList!=null && eventList.getLayoutManager()!=null) {
            outState.putParcelable("layout_manager_state", eventList.getLayoutManager().onSaveInstanceState());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The adapter and decorations exist before any saved state is read. The restored values
        // are used later by onCreateOptionsMenu and showEvents.
        this.setupRecyclerView();

        if (savedInstanceState!=null && savedInstanceState.containsKey("keyword")) {
            this.searchKeyword = savedInstanceState.getString("keyword");
        }

        if (savedInstanceState!=null && savedInstanceState.containsKey("scroll_to_event")) {
            this.scrollToEventId = savedInstanceState.getString("scroll_to_event");
        }

        if (savedInstanceState!=null && savedInstanceState.containsKey("layout_manager_state")) {
            this.listState = savedInstanceState.getParcelable("layout_manager_state");
        }

        if (savedInstanceState!=null && savedInstanceState.containsKey("layout_manager_state_search")) {
            this.searchListState = savedInstanceState.getParcelable("layout_manager_state_search");
        }
    }

    @Override
    protected PresenterFactory<EventListPresenterImpl> createPresenterFactory() {
        // The factory receives the application's expo service and database client, which it hands
        // to each presenter it builds.
        return new EventPresenterFactory(
                A2zApplication.getInstance().getExpoService(),
                A2zApplication.getInstance().getClient());
    }

    @Override
    protected void onPresenterCreated(EventListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private void setupRecyclerView() {
        this.eventList.setLayoutManager(new LinearLayoutManager(this));

        // The activity serves as both the click listener and the context for the shared row icon.
        adapter = new ChirpeEventAdapter(this, this);

        this.eventList.addItemDecoration(
                new DividerDecoration(
                        this,
                        1,
                        (int) getResources().getDimension(R.dimen.keyline_2)));

        // The adapter is wrapped for fade-in, and that wrapper is wrapped again for scale-in from
        // 0.9. Only the outer wrapper is set on the list.
        AlphaInAnimationAdapter headerAdapter =
                new AlphaInAnimationAdapter(this.adapter);

        headerAdapter.setInterpolator(new OvershootInterpolator());
        ScaleInAnimationAdapter scaleAdapter = new ScaleInAnimationAdapter(headerAdapter, .9f);

        scaleAdapter.setInterpolator(new DecelerateInterpolator());
        this.eventList.setAdapter(scaleAdapter);
        // The section headers (one per section id of the events) are drawn over the list.
        this.eventList.addItemDecoration(new StickyRecyclerHeadersDecoration(this.adapter));

        this.swipeRefreshLayout.setOnRefreshListener(RefreshListener.forActivity(this));
    }

    void refreshList() {
        // An open search is emptied, iconified and collapsed first, so the refresh runs with the
        // search box closed.
        if (searchView != null && searchMenuItem != null && searchMenuItem.isActionViewExpanded()) {
            searchView.setQuery("", false);
            searchView.setIconified(true);
            searchMenuItem.collapseActionView();
        }
        presenter.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.events_menu, menu);

        searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        // A keyword restored from saved state triggers a runnable built from this activity, posted
        // so it runs after the menu has been built.
        if (!TextUtils.isEmpty(searchKeyword)) {
            searchView.post(ActivityRunnable.create(this));
        }

        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                // Captures the list scroll before search results replace it.
                searchListState = eventList.getLayoutManager().onSaveInstanceState();
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Hands the pre-search scroll to listState so the next showEvents restores it.
                // Returning true lets the collapse go ahead.
                if (searchListState!=null) {
                    listState = searchListState;
                }
                return true;
            }
        });

        ImageView searchClose = (ImageView) searchView.findViewById(R.id.search_close_btn);
        SearchView.SearchAutoComplete queryText = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        if (searchClose != null) {
            // The close button gets this listener only if the search view exposes it under that
            // id.
            searchClose.setOnClickListener(SearchViewClickListener.create(this, queryText));
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // For example, typing "  Expo " stores and searches "expo".
                searchKeyword = newText.toLowerCase().trim();
                presenter.search(searchKeyword);
                return true;
            }
        });

        return true;
    }

    /**
     * Reopens the search box with the stored keyword, without submitting it.
     */
    void restoreSearch() {
        searchMenuItem.expandActionView();
        searchView.setQuery(searchKeyword, false);
        searchView.setIconified(false);
    }

    /**
     * Empties and refocuses the text field without collapsing the search, and queues the
     * pre-search scroll for the next showEvents.
     */
    void clearSearchText(SearchView.SearchAutoComplete queryText,  View v) {
        if (searchListState!=null) {
            listState = searchListState;
        }
        if (queryText != null) {
            queryText.setText("");
            queryText.requestFocus();
        }
    }

    @Override
    public void onItemClick(ChirpeEvent event, int position) {
        this.launchEvent(event);
    }

    @Override
    public boolean onItemLongClick(ChirpeEvent event, int position) {

        // Shows the event id, and returning true consumes the long click so no click follows it.
        Snackbar.make(coordinatorLayout, Integer.toString(event.getEventId()), Snackbar.LENGTH_SHORT).show();
        return true;
    }

    private void launchEvent(ChirpeEvent event) {
        // Marked unfinished here and marked finished again in openEventDetail.
        A2zApplication.getInstance().setLaunchFinished(false);
        final String eventId = Integer.toString(event.getEventId());
        Snackbar snackBar = Snackbar.make(coordinatorLayout,
                String.format("Launching %s", TextTruncator.truncate(event.getName(), 50)),
                Snackbar.LENGTH_INDEFINITE);
        snackBar.show();
        // The handler is bound to the main looper, so whatever is posted to it runs on the UI
        // thread even though results arrive on the background thread.
        Handler handler = new Handler(getMainLooper());
        Runnable openEvent = SnackbarRunnable.create(this, snackBar, eventId);

        //Single thread executor allows us to handle background results serially.
        final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
        Scheduler backgroundWorker =
                Schedulers.from(backgroundExecutor);

        //Create the overall observable instance, from which all other events/transforms
        //are run, which includes the sync method and ui result action
        Subscription launchSubscription =
                EventDataSync.getInstance(this)
                        .syncEventForChirpe(eventId, true, event)
                        .flatMap(QueryCallback.create(this,eventId))
                        .map(BooleanMapFunc.getInstance())
                        .doOnNext(BooleanAction.getInstance())
                        .observeOn(backgroundWorker)
                        .subscribeOn(backgroundWorker)
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                backgroundExecutor.shutdown();
                            }
                        })
                        .subscribe(HandlerBooleanAction
                                        .create(handler, openEvent),
                                ErrorAction
                                        .create(this,event)
                        );

        // Cancel unsubscribes the pipeline and dismisses the snackbar. The action is attached
        // after subscribing because it needs the subscription.
        snackBar.setAction("Cancel", SnackbarDismissListener.create(launchSubscription, snackBar));
    }

    /**
     * Closes the launch snackbar, starts the event screen from a deep-link intent for the id and
     * marks the launch finished.
     */
    void openEventDetail(Snackbar snackBar, String eventId) {
        snackBar.dismiss();
        startActivity(DeepLinkIntents.switchToEvent(this, eventId));
        A2zApplication.getInstance().setLaunchFinished(true);
    }

    /**
     * Builds the portrait splash-image URL for the given name and returns the check of whether
     * that URL is available.
     */
    Observable createLaunchObservable(String name, String launchImage) {
        String url = InterfaceImageUrls.getInstance()
                .buildSuffixedImageUrl(name, "Splash", "-portrait");

        return EventDataSync.checkUrlAvailable(url);
    }

    /**
     * Passes the result through unchanged, but on failure first sets launch progress back to 0.0.
     */
    static Boolean resetProgressOnFailure(Boolean success) {
        if (!success) {
            LaunchProgress.getInstance().setProgress(0.0);
        }
        return success;
    }

    /**
     * Reloads ads from the application's ad source, whatever the result.
     */
    static void updateAdStore(Boolean success) {
        AdManager.getInstance().loadAds(A2zApplication.getInstance().getAdSource());
    }

    /**
     * Posts the runnable to the handler, whatever the result.
     */
    static void postRunnable(Handler handler, Runnable runnable, Boolean success) {
        handler.post(runnable);
    }

    /**
     * Logs the failure and shows a short snackbar naming the event, with the name truncated at 50.
     */
    void showLaunchError(ChirpeEvent event, Throwable throwable) {
        throwable.printStackTrace();
        String launchErrorText =
                String.format("Unable to launch %s. Please retry.",
                        TextTruncator.truncate(event.getName(), 50));
        Snackbar.make(coordinatorLayout,
                launchErrorText,
                Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Unsubscribing first runs the doOnUnsubscribe step that shuts down the launch executor. The
     * snackbar is dismissed after that.
     */
    static void cancelLaunch(Subscription subscription, Snackbar snackbar, View view) {
        subscription.unsubscribe();
        snackbar.dismiss();
    }

    @Override
    public Bundle createPresenterArgs() {
        Bundle params = new Bundle();
        // Each query parameter of the intent's data URI becomes a string argument, as the
        // sanitizer parses it, and a repeated name keeps the later value. For example, data ending
        // in ?eventid=42 with search text "expo" gives eventid "42" and keyword "expo". The search
        // text replaces any keyword parameter from the URI.
        if (!TextUtils.isEmpty(getIntent().getDataString())) {
            UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(getIntent().getDataString());
            List<UrlQuerySanitizer.ParameterValuePair> params_list = urlQuerySanitizer.getParameterList();
            for (int eachPair = 0; eachPair < params_list.size(); eachPair++) {
                params.putString(params_list.get(eachPair).mParameter, params_list.get(eachPair).mValue);

            }
        }

        if (!TextUtils.isEmpty(searchKeyword)) {
            params.putString("keyword", searchKeyword);
        }

        return params;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the scroll on every pause so the next showEvents restores it.
        listState = eventList.getLayoutManager().onSaveInstanceState();
    }

    /**
     * After restoring the scroll, the event to show is chosen in this order. First the pending
     * scroll target, which is used once, then "eventid" from the intent URI. Failing both, the
     * upcoming event is shown. These last two apply only until an event has been shown.
     */
    @Override
    public void showEvents(List<ChirpeEvent> events, boolean initialLoad) {
        this.adapter.replaceEvents(events);

        if (listState!=null) {
            // Applied after the new items are in place, then cleared so it is used once.
            eventList.getLayoutManager().onRestoreInstanceState(listState);
            listState = null;
        }

        // The intent URI is parsed again on each call to look for an eventid.
        Bundle params = createPresenterArgs();

        if (!TextUtils.isEmpty(scrollToEventId) && presenter!=null) {
            presenter.loadEvent(scrollToEventId);
            scrollToEventId = null;
        }
        else if (params.containsKey("eventid") && !initialLoad && presenter!=null) {
            presenter.loadEvent(params.getString("eventid"));
        }
        else if (!initialLoad && presenter!=null) {
            presenter.showUpcomingEvent();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (!TextUtils.isEmpty(intent.getDataString())) {
            UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(intent.getDataString());

            // for now ignore any other params (such as search, checkin, etc) and just handle the
            // simple case of "launch into this event detail" from a deeplink
            if (urlQuerySanitizer.hasParameter("eventid")) {
                // The id is stored for the next showEvents. When a launch parameter is also
                // present, the presenter's launch state is reset. getIntent() is not updated here,
                // so createPresenterArgs keeps reading the earlier intent.
                scrollToEventId = urlQuerySanitizer.getValue("eventid");
                if (urlQuerySanitizer.hasParameter("launch")) {
                    if (presenter!=null) {
                        presenter.resetLaunch();
                    }
                }
            }

        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public void showEvent(ChirpeEvent event, boolean launch) {
        // Finds the event by equality in the adapter's list and scrolls it to the top with zero
        // offset. When launch is set, it also starts launchEvent.
        int indexOfEvent = adapter.getItems().indexOf(event);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)eventList.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(indexOfEvent,0);
        if (launch) {
            launchEvent(event);
        }
    }
}
