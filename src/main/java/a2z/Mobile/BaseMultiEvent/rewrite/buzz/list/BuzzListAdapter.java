package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows buzz messages as rows. A row is bold while its message id is missing from the read set
 * stored for the current event.
 */
class BuzzListAdapter extends BaseRecyclerAdapter<Buzz, BuzzListAdapter.ViewHolder> {

    private ItemClickListener clickListener;

    BuzzListAdapter(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View buzzView = LayoutInflater.from(parent.getContext()).inflate(R.layout.buzz_list_item, parent, false);
        return new ViewHolder(buzzView, clickListener);
    }

    /**
     * Row ids are the buzz messageId, so two buzzes with the same messageId get the same id.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).messageId;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        Buzz currentBuzz = items.get(position);

        // bold this if it hasn't been read locally
        if (!isBuzzRead(context, currentBuzz)) {
            holder.buzzSender.setTypeface(null, Typeface.BOLD);
            holder.buzzTitle.setTypeface(null, Typeface.BOLD);
        } else {
            holder.buzzSender.setTypeface(null, Typeface.NORMAL);
            holder.buzzTitle.setTypeface(null, Typeface.NORMAL);
        }

        holder.buzzSender.setText(currentBuzz.sender);
        holder.buzzTitle.setText(currentBuzz.title);
        holder.buzzMessagePreview.setText(currentBuzz.message);
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row because no diff is
     * computed.
     */
    public void setBuzzes(List<Buzz> buzzes) {
        items = buzzes;
        notifyDataSetChanged();
    }

    /**
     * Reads preferences on every bind. The event id stored under "chirpe" selects which read set
     * is used. Ids are compared as strings, so messageId 42 matches "42".
     */
    private boolean isBuzzRead(Context context, Buzz currentBuzz) {
        String currentEventId = PreferenceStore.getInstance(context).getString("chirpe", "current_event_id");
        Set<String> localReadBuzzes = new HashSet<String>(PreferenceStore.getInstance(context).getStringSet(currentEventId, "read_buzz_notifications"));
        return localReadBuzzes.contains(String.valueOf(currentBuzz.messageId));
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.buzz_sender)
        TextView buzzSender;

        @BindView(R.id.buzz_title)
        TextView buzzTitle;

        @BindView(R.id.buzz_message_preview)
        TextView buzzMessagePreview;
        final ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) during a pending layout
            // change, and that value is passed on unchanged.
            listener.onItemClick(getAdapterPosition());
        }
    }

    interface ItemClickListener {
        public void onItemClick(int position);
    }
}
