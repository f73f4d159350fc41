/*
 * Shows ChirpeEvent items as rows with an icon, name, location and date, grouped under sticky
 * section headers keyed by each event's section id. A new list arrives through call or setEvents,
 * and both replace the whole item list and redraw every row. Each row's ViewHolder turns clicks
 * and long clicks into ItemListener calls with the event at the holder's current position.
 * onCreateViewHolder and onBindViewHolder hand off to the typed create and bind methods.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import rx.functions.Action1;

class ChirpeEventAdapter extends BaseRecyclerAdapter<ChirpeEvent, RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, Action1<List<ChirpeEvent>> {

    private ItemListener listener;
    /**
     * One calendar drawable, built once, is shared by every row as both the Picasso placeholder
     * and the error image, so rows without a loadable icon still show it.
     */
    private IconicsDrawable icon;

    ChirpeEventAdapter(ItemListener listener, Context context) {
        this.listener = listener;

        // Built from the application context, so the shared drawable does not hold on to the
        // passed-in context.
        this.icon = new IconicsDrawable(context.getApplicationContext())
                .icon(FontAwesome.Icon.faw_calendar_o)
                .colorRes(R.color.pink_swan)
                .colorRes(R.color.colorPrimary)
                .sizeDp(32);
    }

    public ViewHolder createEventViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chirpe_event_item,parent,false);
        return new ViewHolder(v);
    }

    /**
     * Replaces the whole item list with the given one, then signals a single full data change, so
     * every row and header is rebound.
     */
    void replaceEvents(List<ChirpeEvent> events) {
        this.clearItems();
        this.items.addAll(events);
        notifyDataSetChanged();
    }

    public void bindEventViewHolder(ViewHolder holder, int position) {
        Context appContext = holder.itemView.getContext();
        ChirpeEvent event = items.get(position);
        holder.eventName.setText(event.getName());
        holder.eventLocation.setText(event.getLocation());

        String dateText = event.getDateText(appContext);
        holder.eventDate.setText(dateText);

        // Loads the event's icon URL into the row, showing the shared calendar drawable while
        // loading and when the load fails.
        Picasso.with(appContext)
                .load(event.getIconUrl())
                .placeholder(icon)
                .error(icon)
                .into(holder.eventIcon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createEventViewHolder(parent, viewType);
    }

    @Override
    public long getItemId(int position) {
        return this.items.get(position).getEventId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder eventViewHolder = (ViewHolder) holder;
        this.bindEventViewHolder(eventViewHolder, position);
    }

    /**
     * Positions past the end are clamped to the last item. For example, with 5 items, position 5
     * returns the section id of item 4. Rows with equal section ids share one sticky header.
     */
    @Override
    public long getHeaderId(int position) {
        if (position > items.size() - 1) {
            return this.getItem(items.size() - 1).getSectionId();
        }
        else {
            return this.getItem(position).getSectionId();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.section_header, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    /**
     * Header text is the section title of the event at the given position, resolved with the
     * header view's context.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = ((TextView) holder.itemView.findViewById(R.id.header_text));
        textView.setText(this.getItem(position).getSectionTitle(holder.itemView.getContext()));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Lets the adapter be subscribed directly to a stream of event lists, and each emitted list
     * replaces the current one.
     */
    @Override
    public void call(List<ChirpeEvent> chirpeEvents) {
        this.setEvents(chirpeEvents);
    }

    /**
     * Implemented by the activity. The boolean from onItemLongClick tells the view whether the
     * long click was consumed.
     */
    interface ItemListener {
        void onItemClick(ChirpeEvent event, int position);
        boolean onItemLongClick(ChirpeEvent event, int position);
    }

    public void setEvents(List<ChirpeEvent> events) {
        this.replaceEvents(events);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.event_icon)           ImageView eventIcon;
       @BindView(R.id.event_name)           TextView eventName;
       @BindView(R.id.event_location)       TextView eventLocation;
       @BindView(R.id.event_date)           TextView eventDate;
       @BindView(R.id.download_progress)    ProgressBar downloadProgress;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            rootView.setOnClickListener(HolderClickListener.forHolder(this));
            rootView.setOnLongClickListener(HolderLongClickListener.forHolder(this));
        }

        /**
         * Reads the holder's position at click time rather than at bind time, so it matches the
         * current list. NO_POSITION, returned while the row is removed or updates are pending, is
         * ignored.
         */
        void onItemClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClick(items.get(position), position);
        }
        /**
         * Same lookup as onItemClick. With no position, the long click is reported as not
         * consumed.
         */
        boolean onItemLongClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            return listener.onItemLongClick(items.get(position), position);
        }
    }
}
