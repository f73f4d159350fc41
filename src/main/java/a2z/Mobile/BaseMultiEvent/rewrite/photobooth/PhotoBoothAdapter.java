/*
 * RecyclerView adapter that shows a list of image URL strings as square cells of one fixed pixel
 * size, loading each one with Picasso into the holder's ImageView. The owner passes a tag and a
 * click listener at construction, and every holder keeps both and reports the tag with the clicked
 * position, so one listener can serve several adapters. setPhotos replaces the whole list and
 * redraws every cell.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class PhotoBoothAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {
    int lastPosition = 0;
    private final int itemSize;
    private final String tag;
    private OnPhotoClickListener listener;

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final OnPhotoClickListener listener;
        @BindView(R.id.photo)
        ImageView photo;
        final String tag;

        public ViewHolder(View itemView, String tag, OnPhotoClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.tag = tag;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed, and that value is passed on unchanged.
            this.listener.onPhotoClick(this.tag, getAdapterPosition());
        }
    }

    interface OnPhotoClickListener {
        void onPhotoClick(String tag, int position);
    }

    PhotoBoothAdapter(OnPhotoClickListener listener, String tag, int itemSize) {
        this.listener = listener;
        this.tag = tag;
        this.itemSize = itemSize;
    }

    @Override
    public long getItemId(int position) {
        String url = items.get(position);
        // The id is the text after the last character 47 up to the first ".jpeg", parsed as a
        // long; a URL without ".jpeg" makes substring throw, and non-digit text makes Long.valueOf
        // throw NumberFormatException.
        return Long.valueOf(url.substring(url.lastIndexOf(47) + 1, url.indexOf(".jpeg"))).longValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_booth_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView, this.tag, this.listener);
        // Inflating with the parent but not attaching gives the view LayoutParams, which are then
        // forced to an itemSize square.
        itemView.getLayoutParams().height = this.itemSize;
        itemView.getLayoutParams().width = this.itemSize;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();
        String photoUrl = items.get(position);
        // Decodes at exactly itemSize square with centre crop in RGB_565 (two bytes per pixel),
        // shows a gray placeholder, groups requests under the context tag, and neither reads nor
        // writes Picasso's memory cache.
        com.squareup.picasso.Picasso.with(context).load(photoUrl).resize(this.itemSize, this.itemSize).centerCrop().config(Bitmap.Config.RGB_565).placeholder(R.drawable.gray).tag(context)
                .memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, new com.squareup.picasso.MemoryPolicy[]{com.squareup.picasso.MemoryPolicy.NO_STORE})
                .into(viewHolder.photo);
    }

    void setPhotos(List<String> photos) {
        items.clear();
        items.addAll(photos);
        notifyDataSetChanged();
    }
}
