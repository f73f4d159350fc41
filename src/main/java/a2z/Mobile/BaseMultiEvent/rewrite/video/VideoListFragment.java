/*
 * Fragment for the video list. It binds a swipe-refresh layout and a RecyclerView, fills the list
 * through a VideoAdapter, and acts as the view for a VideoListPresenter built from the event's
 * database. The presenter reaches it through setLoading, showItems and showError, and typed search
 * text goes back to the presenter. Tapping a row asks another app to play the video. Views are
 * bound in onCreateView and released in onDestroyView, so view calls outside that span must allow
 * for missing views.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;
import a2z.Mobile.Event2591.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;
import java.util.List;

public class VideoListFragment extends BasePresenterFragment<VideoListPresenter, VideoListContract.View>
implements VideoAdapter.OnItemClickListener, VideoListContract.View{
    @BindView(R.id.generic_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.generic_list)
    RecyclerView recyclerView;
    @BindDimen(R.dimen.tile_height)
    int navAdHeight;

    private SearchView searchView;
    private VideoAdapter adapter;
    private Unbinder unbinder;
    /**
     * Set in onPresenterCreated; search text is forwarded through it.
     */
    private VideoListContract.Presenter presenter;

    /**
     * Stores the event id under the "chirpeevent" key, which createPresenterFactory reads back to
     * open that event's database.
     */
    public static VideoListFragment newInstance(String eventId) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        // The unbinder is kept so that onDestroyView can null the bound views when the view
        // hierarchy goes away.
        unbinder = ButterKnife.bind(this, root);

        initList(root);

        setHasOptionsMenu(true);

        return root;
    }

    private void initList(View v) {
        // Pull-to-refresh is turned off; the layout's spinner is driven only through setLoading.
        swipeRefreshLayout.setEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
        adapter = new VideoAdapter(this);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The presenter can report loading state while no view exists, and after unbind the layout
        // field is null, so both are checked.
        if(getView() != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isLoading);
        }
    }

    @Override
    public void showItems(List<MediaLibrary> items) {
        adapter.setItems(items);
    }

    @Override
    public void showError() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.fragment_search_menu, menu);
        searchView = (SearchView)MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        searchView.setQueryHint(MessageFormatter.getInstance(getContext())
                .getMessage(6243));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; searching
                // already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke starts a presenter search with the lowercased text; the
                // presenter reuses its existing pipeline when the text has not changed.
                presenter.search(newText.toLowerCase());
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls swipeRefreshLayout and recyclerView; after this, setLoading's null check
        // keeps late presenter callbacks away from them.
        unbinder.unbind();
        // Hands the destroyed fragment to the application's reference watcher, which checks that
        // it gets garbage collected.
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    protected PresenterFactory<VideoListPresenter> createPresenterFactory() {
        // Returns null when arguments are missing or the event database cannot be opened; an
        // IOException is only printed.
        Bundle args = getArguments();

        if(args != null) {
            String eventId = args.getString("chirpeevent");

            try {
                BriteDatabase database = EventDatabaseManager.getInstance(getActivity()).getDatabase(eventId);

                return new VideoListLoader(database);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected void clearBottomPadding() {
        swipeRefreshLayout.setPadding(0,0,0,0);
    }

    @Override
    protected void onPresenterCreated(VideoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    @Override
    public void onItemClick(int pos) {
        // A tap whose position is unknown is ignored, since getItem needs a valid index.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        MediaLibrary selectedItem = adapter.getItem(pos);

        // The tap is logged as a PlayVideo event, with the asset id as its value, before playback
        // is tried.
        AnalyticsTracker.getInstance(getContext()).trackEvent(
                AnalyticsEvent2.builder()
                        .setAction("PlayVideo")
                        .setScreen("VideoList")
                        .setCategory("VideoList")
                        .setValue(selectedItem.getExternalAssetId())
                        .build()
        );

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(
                String.format("http://media-host.example/videos/%s/play.mp4", selectedItem.getExternalAssetId())), "video/*");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(swipeRefreshLayout, "Unable to play video", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When ads are shown, the list gets navAdHeight pixels (the tile_height dimension) of
        // bottom padding, which clearBottomPadding removes again.
        if(shouldShowAds()) {
            swipeRefreshLayout.setPadding(0,0,0, navAdHeight);
        }
    }
}
