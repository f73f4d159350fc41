/*
 * Supplies map rows to MapListFragment's list. Each row inflates item_count_row and binds through
 * a ViewHolder. Row taps go from ViewHolder.onClick to the OnMapClickListener given at
 * construction, passing the adapter position that the listener turns back into an item.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;
import a2z.Mobile.Event2591.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * List adapter for maps. setMaps replaces the items wholesale, and each row shows the map's
 * name.
 */
class MapsAdapter extends BaseRecyclerAdapter {

    interface OnMapClickListener {

        /**
         * mapPosition may be RecyclerView.NO_POSITION, so the receiver must check it before
         * indexing.
         */
        void onMapClicked(int mapPosition);
    }

    private OnMapClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemView(parent, viewType);
    }

    MapsAdapter(OnMapClickListener listener) {
        this.listener = listener;
    }

    public ViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_count_row, parent, false);
        return new ViewHolder(view, listener);
    }

    public void bindItem(ViewHolder holder, int position) {
        // position indexes the list last passed to setMaps.
        Map map = (Map) items.get(position);
        holder.itemText.setText(map.getName());
    }

    void setMaps(List<Map> maps) {
        // notifyDataSetChanged rebinds every visible row, as the new list may differ in any
        // position.
        this.items = maps;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_text)
        TextView itemText;
        @BindView(R.id.item_count)
        TextView itemCount;
        View rootView;

        final OnMapClickListener listener;

        public ViewHolder(View view, OnMapClickListener listener) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
            rootView = view;
            // The shared row layout has a count view that map rows keep hidden.
            itemCount.setVisibility(View.GONE);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it follows later list changes and may be
            // NO_POSITION.
            listener.onMapClicked(getAdapterPosition());
        }
    }

}
