/*
 * Displays Track rows in a RecyclerView, each showing a title and its session count, and reports
 * taps back by adapter position. The fragment supplies the listener at construction and pushes
 * data through setTracks. Every holder created here receives that same listener and makes its
 * whole row the click target.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;
import a2z.Mobile.Event2591.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

class TrackAdapter extends BaseRecyclerAdapter
{
    private ItemClickListener listener;

    TrackAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    // The framework callbacks delegate to the typed variants below
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TrackAdapter.ViewHolder
        // instances.
        bindItemViewHolder((TrackAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public TrackAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_count_row, parent, false);

        return new TrackAdapter.ViewHolder(view, listener);
    }

    public void bindItemViewHolder(TrackAdapter.ViewHolder viewHolder, int position) {
        // items comes from BaseRecyclerAdapter and, once setTracks has run, is the Track list
        // passed in.
        Track track = (Track) items.get(position);
        // The count is formatted with the device locale, so 12 renders as "12" in most locales but
        // with native digits where the locale uses them.
        String countText = String.format(Locale.getDefault(), "%d", track.getSessionCount());
        viewHolder.itemText.setText(track.getTitle());
        viewHolder.itemCount.setText(countText);
    }


    public void setTracks(List<Track> tracks) {
        clearItems();
        // The caller's list is stored by reference, so later changes to it reach the screen only
        // after another notify call.
        items = tracks;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @BindView(R.id.item_text) TextView itemText;
        @BindView(R.id.item_count) TextView itemCount;
        final ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override public void onClick(View view)
        {
            listener.onItemClick(getAdapterPosition());
        }
    }

    interface ItemClickListener
    {
        void onItemClick(int position);
    }
}
