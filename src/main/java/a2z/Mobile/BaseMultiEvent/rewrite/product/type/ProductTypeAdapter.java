/*
 * Shows product types in a RecyclerView, one row per type with its name and product count, and
 * reports row taps by adapter position to a listener given at construction. Rows are inflated in
 * createItemViewHolder and filled in bindItemViewHolder from the inherited items list. setItems
 * replaces that list wholesale and then redraws every row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;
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

class ProductTypeAdapter extends a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter {
    private OnItemClickListener listener;

    ProductTypeAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder, whatever the view
        // type.
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_count_row, parent, false);
        return new ViewHolder(v, listener);
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        ProductType productType = (ProductType) items.get(position);
        // Uses the device locale, so the digits follow the user's language settings.
        String formattedCount = String.format(Locale.getDefault(), "%d", productType.getProductCount());
        holder.itemText.setText(productType.getProductTypeName());
        holder.itemCount.setText(formattedCount);
    }

    public void setItems(List newItems) {
        // Clears the old contents first; the passed list itself then becomes the backing list.
        clearItems();
        items = newItems;
        notifyDataSetChanged();
    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_text) TextView itemText;
        @BindView(R.id.item_count) TextView itemCount;
        final OnItemClickListener listener;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION during layout changes; the fragment's click
            // handler checks for it.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
