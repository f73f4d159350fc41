/*
 * Shows sessions and appointments in one RecyclerView with sticky date headers. Each ItineraryItem
 * holds either a session (view type 1) or an appointment (view type 2). getItemViewType picks the
 * type, onCreateViewHolder inflates the matching row, and onBindViewHolder fills it. addItems
 * keeps the list sorted with ItineraryDateComparator, and getHeaderId uses each item's day
 * timestamp so neighbouring items of the same day share one header. Row clicks and star toggles
 * are passed to the ItemListener given to the constructor.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.comparator.ItineraryDateComparator;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.util.DateFormatter;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class ItineraryAdapter extends BaseRecyclerAdapter<ItineraryItem, RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Receives item clicks from both holder types and star toggles from session rows.
     */
    ItemListener listener;
    /**
     * Formatted session time ranges keyed by session id. An entry is filled on the first bind, so
     * later binds of the same session skip parsing and formatting.
     */
    HashMap<Integer, String> timeCache;
    /**
     * Passed to PreferenceStore when binding appointments, to read the contact id that decides
     * whose name an appointment row shows.
     */
    String contactKey;

    @Override
    public long getHeaderId(int i) {
        // Items with equal day timestamps share a header id and so appear under one header. This
        // relies on addItems keeping those items next to each other.
        ItineraryItem item = (ItineraryItem) getItem(i);
        return item.dayTimestamp();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.section_header, viewGroup, false);
        // The subclass is anonymous because RecyclerView.ViewHolder is abstract, and the header
        // needs no extra fields.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.header_text);

        // The header id is a timestamp in milliseconds, formatted as a date with its weekday.
        String headerText = DateUtils.formatDateTime(viewHolder.itemView.getContext(),
                getHeaderId(i), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
        textView.setText(headerText);
    }

    public ItineraryAdapter(ItemListener listener, String key) {
        this.listener = listener;
        this.timeCache = new HashMap<>();
        this.contactKey = key;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Type 1 and the default branch both build a session row. getItemViewType only returns 1
        // or 2.
        switch (viewType) {
            case 1:
                View sessionView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.session_list_item2, parent, false);
                viewHolder = new SessionViewHolder(sessionView);
                break;

            case 2:
                View meetingView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.meeting_list_item, parent, false);
                viewHolder = new AppointmentViewHolder(meetingView);
                break;

            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.session_list_item2, parent, false);
                viewHolder = new SessionViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItineraryItem item = (ItineraryItem) items.get(position);
        Context context = holder.itemView.getContext();

        switch (holder.getItemViewType()) {
            case 1: {
                SessionViewHolder viewHolder = (SessionViewHolder) holder;
                Session session = item.getSession();
                // The room label prefix comes from MessageFormatter by numeric key and is joined
                // to the room name with a space.
                String location = MessageFormatter.getInstance(context).getMessage(6351);
                String room = String.format("%s %s", location, session.getRoom());

                viewHolder.sessionTitle.setText(session.getTitle());
                viewHolder.sessionRoom.setText(room);
                viewHolder.registeredLogo.setVisibility((session.isRegistered()) ? View.VISIBLE : View.GONE);

                if (timeCache.containsKey(session.getSessionId())) {
                    String cachedTime = timeCache.get(session.getSessionId());
                    viewHolder.sessionTime.setText(cachedTime);
                } else {
                    // Date and time are joined with a dash to fit this pattern: full weekday name,
                    // comma, day, month name, year, dash, 12-hour hour, colon, minute, space,
                    // AM/PM marker.
                    String startFormat = "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a";
                    String start = String.format("%s-%s", session.getDate(), session.getStartTime());
                    String end = String.format("%s-%s", session.getDate(), session.getEndTime());

                    long startMs = DateFormatter.parseToMillis(start, startFormat);
                    long endMs = DateFormatter.parseToMillis(end, startFormat);

                    String timeString = DateUtils.formatDateRange(holder.itemView.getContext(),
                            startMs, endMs,
                            DateUtils.FORMAT_SHOW_TIME);
                    timeCache.put(session.getSessionId(), timeString);
                    viewHolder.sessionTime.setText(timeString);
                }

                // The star state is set on every bind, because a recycled holder still shows the
                // state of its previous session.
                viewHolder.sessionStar.setChecked(session.isFavorite());
                break;
            }

            case 2: {
                AppointmentViewHolder viewHolder = (AppointmentViewHolder) holder;
                Appointment appointment = item.getAppointment();

                String key = PreferenceStore.getInstance(context).getString(contactKey, "contact_id");
                // The recipient id is turned into text so it can be compared with the stored
                // contact id string; for example, recipient 42 becomes "42".
                String id = Long.toString(item.getAppointment().getRecipientId().intValue());

                String title;
                // For Appointment and MobileAppointment rows, the sender's name is shown when the
                // stored contact id equals the recipient id, and the recipient's name otherwise.
                // Any other table type shows its own title, or a placeholder string when the title
                // is empty.
                if (appointment.getTableType().equals("Appointment") || appointment.getTableType().equals("MobileAppointment")) {
                    title = (key.equals(id)) ? appointment.getSender() : appointment.getRecipient();
                } else {
                    title = TextUtils.isEmpty(appointment.getTitle()) ? context.getString(R.string.personal_appointment_placeholder) : appointment.getTitle();
                }

                viewHolder.meetingTitle.setText(title);
                // Notes take priority, and the message is shown only when the notes are null or
                // empty.
                viewHolder.meetingMessage.setText(TextUtils.isEmpty(appointment.getNotes()) ? appointment.getMessage() : appointment.getNotes());

                // Appointment start and end strings contain their own date, so each one is parsed
                // whole with a year/month/day, 12-hour-clock pattern.
                String startFormat = "yyyy/MM/dd h:mm:ss a";
                long startMs = DateFormatter.parseToMillis(appointment.getStartTime(), startFormat);
                long endMs = DateFormatter.parseToMillis(appointment.getEndTime(), startFormat);

                String timeString = DateUtils.formatDateRange(holder.itemView.getContext(),
                        startMs, endMs,
                        DateUtils.FORMAT_SHOW_TIME);
                viewHolder.meetingTime.setText(timeString);

                // Appointment or MyAppointment rows whose local flag is null or false get the
                // event-site badge. MobileAppointment rows, or rows marked local, get the
                // mobile-app badge. Each badge's text is looked up by numeric key.
                if ((appointment.getTableType().equals("Appointment") || appointment.getTableType().equals("MyAppointment"))
                        && (appointment.getLocal() == null || !appointment.getLocal())) {
                    viewHolder.meetingBadge.setBackground(ContextCompat.getDrawable(context, R.drawable.event_site_badge));
                    viewHolder.meetingBadge.setText(MessageFormatter.getInstance(context).getMessage(6525));
                } else if (appointment.getTableType().equals("MobileAppointment") || appointment.getLocal()) {
                    viewHolder.meetingBadge.setBackground(ContextCompat.getDrawable(context, R.drawable.mobile_app_badge));
                    viewHolder.meetingBadge.setText(MessageFormatter.getInstance(context).getMessage(6526));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        ItineraryItem item = (ItineraryItem) items.get(position);
        // An item with a session is type 1, and every other item is treated as an appointment,
        // type 2.
        return (item.getSession() != null) ? 1 : 2;
    }

    @Override
    public long getItemId(int position) {
        // Sessions use their session id, and appointments use their row id times 953; for example,
        // row id 4 gives 3812.
        return (getItem(position).getSession() != null)
                ? getItem(position).getSession().getSessionId()
                : getItem(position).getAppointment().getRowId() * 953;
    }

    public void addItems(List<ItineraryItem> items) {
        // New items are appended without a duplicate check. The whole list is then re-sorted so
        // that same-day items stay together under their header, and a full refresh is posted.
        this.items.addAll(items);
        Collections.sort(this.items, new ItineraryDateComparator());
        notifyDataSetChanged();
    }

    public class SessionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.session_star)
        AppCompatCheckBox sessionStar;
        @BindView(R.id.session_title)
        TextView sessionTitle;
        @BindView(R.id.session_time)
        TextView sessionTime;
        @BindView(R.id.session_room)
        TextView sessionRoom;
        @BindView(R.id.registered_logo)
        TextView registeredLogo;

        public SessionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            BaseRecyclerAdapter.tintCheckBox(sessionStar,
                    ThemeManager.getInstance().getColor("ThemeColor"),
                    ThemeManager.getInstance().getColor("ThemeColor"));

            // Clicks on the whole row go through SessionClickListener, created with this holder.
            // The star checkbox has its own click binding.
            view.setOnClickListener(SessionClickListener.create(this));
        }

        @OnClick(R.id.session_star)
        public void onClick() {
            // getAdapterPosition returns NO_POSITION (-1) while the holder has no valid position
            // in the adapter, so the click is ignored rather than used to index items.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ItineraryItem item = (ItineraryItem) items.get(position);
            Session session = item.getSession();

            if (session != null) {
                // A CompoundButton toggles before its click listener runs, so isChecked already
                // holds the new starred state.
                listener.onSessionStarToggled(session, sessionStar.isChecked(), position);
            }
        }

        void onItemClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The item is looked up by its current position at click time instead of being stored
            // at bind time.
            listener.onItemClick((ItineraryItem) items.get(position), position);
        }
    }

    public class AppointmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.meeting_icon)
        ImageView meetingIcon;
        @BindView(R.id.meeting_title)
        TextView meetingTitle;
        @BindView(R.id.meeting_time)
        TextView meetingTime;
        @BindView(R.id.meeting_message)
        TextView meetingMessage;
        @BindView(R.id.meeting_badge)
        TextView meetingBadge;

        public AppointmentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // SRC_IN recolours the icon's opaque pixels with the theme colour and keeps its shape.
            meetingIcon.setColorFilter(ThemeManager.getInstance().getColor("ThemeColor"), PorterDuff.Mode.SRC_IN);
            view.setOnClickListener(AppointmentClickListener.create(this));
        }

        void onItemClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClick((ItineraryItem) items.get(position), position);
        }
    }

    /**
     * Callbacks for the owner of the adapter. position is the adapter position at the moment of
     * the click.
     */
    public interface ItemListener {
        void onSessionStarToggled(Session session, boolean isStarred, int position);

        void onItemClick(ItineraryItem item, int position);
    }

}
