/*
 * Shows MediaLibrary videos as RecyclerView rows. Each row gets a title, a subtitle built from the
 * exhibitor and booth, a screenshot that Picasso loads from a URL built from the asset id, and a
 * relative upload date. Row taps travel from the ViewHolder to the OnItemClickListener given at
 * construction, carrying the adapter position. The data comes from setItems, which replaces the
 * base class's items and redraws every row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;
import a2z.Mobile.BaseMultiEvent.util.DateFormatter;
import a2z.Mobile.Event2591.R;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class VideoAdapter extends BaseRecyclerAdapter<MediaLibrary, VideoAdapter.ViewHolder> {

    private OnItemClickListener itemClickListener;

    /**
     * String.format fills its single %s placeholder with the row's external asset id.
     */
    private final String imageUrlFormat;
    // Parsed upload dates, keyed by asset id
    private HashMap<String, Long> dateCache;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Implemented by the hosting screen; pos can be RecyclerView.NO_POSITION when the tapped row
     * is no longer bound.
     */
    interface OnItemClickListener {
        void onItemClick(int pos);
    }

    VideoAdapter(OnItemClickListener itemClickListener) {
        super();
        this.itemClickListener = itemClickListener;
        imageUrlFormat = "http://media-host.example/videos/%s/screenshots/320w.jpg";
        dateCache = new HashMap<>();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_list_item, parent, false);

        return new ViewHolder(v, itemClickListener);
    }

    /**
     * Reads the item from the base class's list, which must hold more than position entries.
     */
    public void bindItemViewHolder(ViewHolder holder, int position) {
        MediaLibrary mediaLibrary = items.get(position);
        // The middle part is a localized message from MessageFormatter, so the subtitle reads:
        // exhibitor name, a bullet, that message, then the booth label.
        String subtitle = String.format("%s \u2022 %s %s",
                mediaLibrary.getExhibitorName(),
                MessageFormatter.getInstance(holder.itemView.getContext()).getMessage(6490),
                mediaLibrary.getBoothLabel());

        String imageUrl = String.format(imageUrlFormat, mediaLibrary.getExternalAssetId());

        holder.videoTitle.setText(mediaLibrary.getTitle());
        holder.videoUploader.setText(subtitle);

        // Picasso loads the screenshot off the main thread and sets it on this row's image view
        // when it is ready.
        Picasso.with(holder.itemView.getContext())
                .load(imageUrl)
                .into(holder.videoImage);

        // The date is parsed only the first time an asset id is bound, and later binds reuse the
        // stored milliseconds. The relative text, such as "3 days ago", is rebuilt on every bind
        // against the current clock, so it stays current when rows scroll back into view.
        if(dateCache.containsKey(mediaLibrary.getExternalAssetId())) {
            String relativeDate = DateUtils.getRelativeTimeSpanString(dateCache.get(mediaLibrary.getExternalAssetId())).toString();
            holder.videoDate.setText(relativeDate);
        } else {
            // The parsed value is stored first and then read back, so this branch and the cached
            // branch above both format the same stored value.
            dateCache.put(mediaLibrary.getExternalAssetId(), DateFormatter.parseToMillis(mediaLibrary.getDateAdded(), "yyyy-MM-d k:m:s.S"));

            String relativeDate = DateUtils.getRelativeTimeSpanString(dateCache.get(mediaLibrary.getExternalAssetId())).toString();
            holder.videoDate.setText(relativeDate);
        }
    }

    /**
     * Holds one row's views, filled by the ButterKnife binding in the constructor, and reports a
     * tap anywhere on the row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{
        @BindView(R.id.video_image)
        ImageView videoImage;
        @BindView(R.id.video_title)
        TextView videoTitle;
        @BindView(R.id.video_uploader)
        TextView videoUploader;
        @BindView(R.id.video_date)
        TextView videoDate;

        OnItemClickListener clickListener;

        public ViewHolder(View itemView, OnItemClickListener clickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            this.clickListener = clickListener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the item's current place even after inserts or removals,
            // and it can be NO_POSITION, which the listener must check.
            clickListener.onItemClick(getAdapterPosition());
        }
    }

    /**
     * Sets the item lists for this adapter.
     */
    public void setItems(List<MediaLibrary> items) {
        // The list is kept by reference, so later changes to it appear only after another notify
        // call.
        this.items = items;
        notifyDataSetChanged();
    }
}
