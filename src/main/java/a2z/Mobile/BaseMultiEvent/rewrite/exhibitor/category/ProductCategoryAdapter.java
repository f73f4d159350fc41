/*
 * Adapter for the category list. Each row shows a category or sub-category name, and sub-category
 * rows are indented. A tap reports the row's adapter position to the listener passed in at
 * construction, which the fragment implements. Rows arrive as ExhibitorCategory lists through
 * setCategories.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.Event2591.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class ProductCategoryAdapter extends BaseRecyclerAdapter<ExhibitorCategory, ProductCategoryAdapter.ViewHolder>  {

	int position = 0;

	private ProductCategoryAdapter.OnItemClickListener listener;

	ProductCategoryAdapter(ProductCategoryAdapter.OnItemClickListener onClickListener) {
		this.listener = onClickListener;
	}

	@Override
	public ProductCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup diPair, int i) {
		// Inflated with attachToRoot false so RecyclerView attaches the row itself; every holder
		// shares the adapter's listener.
		View v = LayoutInflater.from(diPair.getContext())
				.inflate(R.layout.item_count_row, diPair, false);
		return new ProductCategoryAdapter.ViewHolder(v, listener);
	}

	@Override
	public void onBindViewHolder(ProductCategoryAdapter.ViewHolder viewHolder, int i) {
		ExhibitorCategory category = items.get(i);
				// rows without a sub-category are top-level categories and are not indented
				if (category.getSubProdCatId() == (0)) {
				// The margin is reset to zero because a recycled holder may still carry the indent
				// from a sub-category row. For example, SubProdCatId 0 gives margin 0 and the
				// ProdCatName text, while any other id gives keyline2 pixels and the
				// SubProdCatName.
				applyIndent((ViewGroup) viewHolder.itemView, 0);
			viewHolder.itemText.setText(category.getProdCatName());

		} else {
				applyIndent((ViewGroup) viewHolder.itemView, viewHolder.keyline2);
				viewHolder.itemText.setText(category.getSubProdCatName());
		}
	}

	/**
	 * Edits the row's existing layout params in place; if they are not MarginLayoutParams, the
	 * cast throws.
	 */
	private void applyIndent(ViewGroup group, int offset) {
		((ViewGroup.MarginLayoutParams) group.getLayoutParams()).setMargins(offset, 0, 0, 0);
	}

	interface OnItemClickListener {

        void onItemClick(int i);
    }

	/**
	 * Keeps the given list reference instead of copying it, then redraws every row.
	 */
	void setCategories(List<ExhibitorCategory> categories) {
		items = categories;
		notifyDataSetChanged();
	}

	static class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_text)
        TextView itemText;
        @BindView(R.id.item_count)
        TextView itemCount;
        @BindDimen(R.dimen.avatar_size)
        int keyline2;

        final OnItemClickListener listener;

        public ViewHolder(View view, OnItemClickListener onClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            listener = onClickListener;
            // The count view is hidden on every row.
            itemCount.setVisibility(View.GONE);
            view.setOnClickListener(this);
        }
		@Override
		public void onClick(View v) {
            // getAdapterPosition can return NO_POSITION; the fragment's onItemClick ignores it.
            listener.onItemClick(getAdapterPosition());
		}
	}
}
