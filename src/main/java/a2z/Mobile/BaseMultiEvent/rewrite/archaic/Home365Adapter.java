/*
 * Feeds the dashboard list: each item pairs a navigation with a text color, and each row shows the
 * navigation's title in that color beside an icon. onCreateViewHolder and onBindViewHolder hand
 * off to createItemViewHolder and bindItemViewHolder, so every holder is a ViewHolder and the cast
 * on bind holds. A row click reaches the ItemClickListener with the holder's adapter position. The
 * inherited items list is replaced wholesale by setItems.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.NavigationRegistry;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

class Home365Adapter extends BaseRecyclerAdapter<Pair<Navigation, Integer>, RecyclerView.ViewHolder> {
    private final ItemClickListener listener;
    /**
     * Home365Activity passes its event id here; it is used only to build fallback icon URLs.
     */
    private final String clientId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    Home365Adapter(ItemClickListener clickListener, String clientId) {
        this.listener = clickListener;
        this.clientId = clientId;
    }

    public void setItems(List<Pair<Navigation, Integer>> items) {
        // The list is kept by reference, not copied, and every row is redrawn.
        this.items = items;
        notifyDataSetChanged();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_365_item, parent, false);
        return new ViewHolder(itemView, listener);
    }

    /**
     * Icon names are lowercased, with dashes turned into underscores, to fit resource naming; for
     * example "Agenda-Icon" becomes "agenda_icon". When the name is empty or no such drawable
     * exists, the icon loads from a URL that NavigationRegistry builds from clientId and the
     * navigation.
     */
    public void bindItemViewHolder(ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final Pair<Navigation, Integer> item = items.get(position);
        RequestCreator creator = null;
        if (!TextUtils.isEmpty(item.first.getImageName())) {
            String resName = item.first.getImageName().toLowerCase().replace("-", "_");
            int resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
            if (resId != 0) {
                creator = Picasso.with(context).load(resId);
            }
        }
        if (creator == null) {
            creator = Picasso.with(context).load(NavigationRegistry.getInstance().buildImageUrl(clientId, item.first));
        }
        holder.name.setText(item.first.getTitle());
        holder.name.setTextColor(item.second);
        creator
                .fit()
                .centerInside()
                .into(holder.avatar);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the navigation's own id rather than from the position.
        return items.get(position).first.getId();
    }

    interface ItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.name)
        TextView name;
        final ItemClickListener listener;

        public ViewHolder(View view, ItemClickListener listener) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
            // The whole row view is clickable, and onClick reports getAdapterPosition, the row's
            // current place in the adapter.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(getAdapterPosition());
        }
    }
}
