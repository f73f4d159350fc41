/*
 * Turns a list of Session objects into recycler rows and groups them under sticky date headers.
 * Each row shows a title, a room, a registered badge, a star checkbox and a time range. Row clicks
 * and star clicks both go through ViewHolder.onClick, which passes the adapter position to the
 * ItemActionListener. Header ids come from each session's date in millis, so neighbouring sessions
 * with the same value share one header, which shows that date with its weekday. Formatted time
 * ranges are cached by session id and reused when a row is bound again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.util.DateFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.HashMap;
import java.util.List;

public class SessionAdapter extends BaseRecyclerAdapter<Session, SessionAdapter.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private ItemActionListener listener;
    /**
     * Keyed by session id, so each session's date parsing and range formatting run on its first
     * bind and later binds reuse the stored string.
     */
    private HashMap<Integer, String> timeCache;

    public SessionAdapter(ItemActionListener listener) {
        super();
        this.listener = listener;
        timeCache = new HashMap<>();
    }

    public interface ItemActionListener {
        void onSessionClicked(int position);

        void onSessionStarChanged(int position, boolean starred);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the session id, so it stays with the session rather than with its position
        // in the list.
        return getItem(position).getSessionId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.session_list_item2, parent, false);

        return new ViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();

        Session session = items.get(position);

        // The room text is a localized label, looked up by message number, followed by the room.
        // It is built even when the room is empty, but the next lines hide the view in that case.
        String roomString = String.format("%s %s", MessageFormatter.getInstance(context).getMessage(6351), session.getRoom());

        viewHolder.sessionTitle.setText(session.getTitle());
        viewHolder.sessionRoom.setVisibility(TextUtils.isEmpty(session.getRoom()) ? View.GONE : View.VISIBLE);
        viewHolder.sessionRoom.setText(roomString);
        viewHolder.registeredLogo.setVisibility(session.isRegistered() ? View.VISIBLE : View.GONE);

        if (timeCache.containsKey(session.getSessionId())) {
            viewHolder.sessionTime.setText(timeCache.get(session.getSessionId()));
        } else {
            // The date and the time are joined with a dash so that the single pattern below can
            // parse both, for example "weekday, day month year" followed by "-h:m AM".
            String startTimeString = String.format("%s-%s", session.getDate(), session.getStartTime());
            String endTimeString = String.format("%s-%s", session.getDate(), session.getEndTime());
            long startTime = DateFormatter.parseToMillis(startTimeString, "EEEE', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
            long endTime = DateFormatter.parseToMillis(endTimeString, "EEEE', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");

            // FORMAT_SHOW_TIME makes the result show only the start and end times, because the
            // date already appears in the section header.
            String timeString = DateUtils.formatDateRange(viewHolder.itemView.getContext(), startTime, endTime, DateUtils.FORMAT_SHOW_TIME);
            timeCache.put(session.getSessionId(), timeString);
            viewHolder.sessionTime.setText(timeString);
        }

        // This is set on every bind because recycled rows keep their previous checked state.
        // Calling setChecked does not fire the click listener, so binding never reports a star
        // change.
        viewHolder.sessionStar.setChecked(session.isFavorite());
    }

    /**
     * Holds one row's views and turns clicks on the row or on its star into listener calls by
     * position.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.session_star) AppCompatCheckBox sessionStar;
        @BindView(R.id.session_title) TextView sessionTitle;
        @BindView(R.id.session_time) TextView sessionTime;
        @BindView(R.id.session_room) TextView sessionRoom;
        @BindView(R.id.registered_logo) TextView registeredLogo;

        final ItemActionListener listener;

        public ViewHolder(View itemView, ItemActionListener listener) {
            super(itemView);

            this.listener = listener;
            ButterKnife.bind(this, itemView);

            // The same theme colour is passed for both tint arguments, so the star has one colour
            // whether or not it is checked.
            BaseRecyclerAdapter.tintCheckBox(sessionStar, ThemeManager.getInstance().getColor("ThemeColor"), ThemeManager.getInstance().getColor("ThemeColor"));
            itemView.setOnClickListener(this);
            // The star gets its own click listener so that onClick can tell it apart from a row
            // click by view id.
            sessionStar.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The checkbox has already toggled by the time onClick runs, so isChecked() gives the
            // new starred state.
            if (v.getId() == R.id.session_star) {
                // getAdapterPosition can be NO_POSITION (-1) while the row is being removed or the
                // data is changing. Such a click returns above.
                listener.onSessionStarChanged(position, sessionStar.isChecked());
            } else {
                listener.onSessionClicked(position);
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Sessions with equal date millis get the same id, which is what groups them under one
        // sticky header.
        return getItem(position).getDateMillis();
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header, parent, false);

        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
        // header needs no fields, since onBindHeaderViewHolder looks up header_text itself.
        return new android.support.v7.widget.RecyclerView.ViewHolder(v) { };
    }

    @Override
    public void onBindHeaderViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        ((TextView)holder.itemView.findViewById(R.id.header_text)).setText(
                DateUtils.formatDateTime(holder.itemView.getContext(), getHeaderId(position), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY));
    }

    /**
     * The adapter keeps the caller's list rather than a copy. notifyDataSetChanged also reaches
     * the header-invalidating observer that SessionListFragment registers in track mode.
     */
    public void setSessions(List<Session> sessions) {
        clearItems();
        items = sessions;
        notifyDataSetChanged();
    }
}
