/*
 * Lists the beacon messages delivered for the current event and narrows the list as the user types
 * a search. BaseMvpActivity's loader builds the presenter over the event's database and keeps it
 * across rotations. The presenter fills the rows through showMessages and reports its work through
 * setLoading, while this screen only forwards the search text. Each row shows the message title
 * and how long ago it arrived. Tapping a row opens BeaconDetailActivity with both the delivery log
 * and the message.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseMvpActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.detail.BeaconDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;
import java.util.List;

/**
 * The beacon messages delivered on this device for the event, newest first, with a search over
 * their texts. A tap opens the message.
 */
public class BeaconListActivity extends BaseMvpActivity<BeaconListPresenter, BeaconContract.View>
        implements BeaconContract.View {

    private SwipeRefreshLayout refreshLayout;
    private MessageAdapter adapter;
    private BeaconListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With attachToRoot true, inflate returns parentCoordinatorLayout itself, so the lookups
        // below search the whole drawer content.
        View content = getLayoutInflater().inflate(R.layout.fragment_list, parentCoordinatorLayout, true);
        refreshLayout = ButterKnife.findById(content, R.id.generic_swipe_refresh);
        // The list comes from the device's own delivery log, so there is nothing to pull.
        refreshLayout.setEnabled(false);
        RecyclerView list = ButterKnife.findById(content, R.id.generic_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
    }

    @Override
    protected PresenterFactory<BeaconListPresenter> createPresenterFactory() {
        try {
            // This runs only when PresenterLoader creates its loader, so after a rotation the kept
            // presenter goes on using the database opened here for getEventId's event.
            final BriteDatabase database = EventDatabaseManager.getInstance(this).getDatabase(getEventId());
            return () -> new BeaconListPresenter(database);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPresenterCreated(BeaconListPresenter presenter) {
        // Called through onLoadFinished at every start, each time with the same kept instance; it
        // is held so that search text can reach it.
        this.presenter = presenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fragment_search_menu, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setQueryHint(getLocalizedString(6243));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting adds nothing, because every change of the text is already searched.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The menu can exist before the loader has delivered the presenter; until then,
                // changes are not forwarded.
                if (presenter != null) {
                    presenter.search(newText);
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public void setLoading(boolean loading) {
        // The spinner still shows loading even though pull-to-refresh is disabled.
        refreshLayout.setRefreshing(loading);
    }

    @Override
    public void showMessages(List<Pair<BeaconMessageLog, BeaconMessage>> messages) {
        adapter.setItems(messages);
    }

    void openMessage(Pair<BeaconMessageLog, BeaconMessage> message) {
        Intent intent = new Intent(this, BeaconDetailActivity.class);
        // The log goes along with the message so that the detail screen can show the delivery
        // time.
        intent.putExtra("beacon_message_log", message.first);
        intent.putExtra("beacon_message", message.second);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /** One row per delivery: the message's title and when it arrived. */
    private class MessageAdapter extends BaseRecyclerAdapter<Pair<BeaconMessageLog, BeaconMessage>, RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // In each pair, first is the delivery log and second is the message.
            Pair<BeaconMessageLog, BeaconMessage> item = getItem(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.second.getTitle());
            // DateTimeEntered holds epoch seconds.
            long entered = Long.parseLong(item.first.getDateTimeEntered()) * 1000L;
            ((TextView) holder.itemView.findViewById(android.R.id.text2))
                    .setText(DateUtils.getRelativeTimeSpanString(entered));
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time because the row may have moved since it was
                // bound; it is NO_POSITION while the row is being removed or is not yet laid out.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                openMessage(getItem(adapterPosition));
            });
        }
    }
}
