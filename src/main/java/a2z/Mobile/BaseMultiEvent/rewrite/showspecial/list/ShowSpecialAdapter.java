/*
 * Feeds the list of show specials into a RecyclerView, one row per item. Each row is inflated from
 * the row layout and filled with the booth label, exhibitor name, title and a relative date. Row
 * taps go to the listener passed to the constructor, which gets the tapped position. Rows come
 * from the inherited items list, which setItems replaces wholesale before redrawing everything.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;
import a2z.Mobile.BaseMultiEvent.util.DateFormatter;
import a2z.Mobile.Event2591.R;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

class ShowSpecialAdapter extends BaseRecyclerAdapter<ShowSpecials, RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

	OnItemClickListener itemClickListener;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every row is created as the adapter's own ViewHolder, so this cast holds for all
		// positions.
		bindItemViewHolder((ViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return createItemViewHolder(viewGroup, i);
	}

	interface OnItemClickListener {
		void onItemClick(int position);
	}

	ShowSpecialAdapter(ShowSpecialAdapter.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.press_release_item, parent, false);
		return new ViewHolder(view, itemClickListener);
	}

	public void bindItemViewHolder(ViewHolder holder, int position) {
		// Joins the localized message and the item's booth label with one space; for a message "X"
		// and booth label "A12" the row shows "X A12".
		String boothLabel = String.format("%s %s", MessageFormatter.getInstance(holder.itemView.getContext()).getMessage(6487), items.get(position).getBoothLabel());

		holder.boothLabel.setText(boothLabel);
		holder.company.setText(items.get(position).getExhibitorName());
		holder.title.setText(items.get(position).getTitle());
		// The stored date is converted to epoch millis and shown relative to the current time
		// rather than as an absolute date.
		CharSequence timeSpan = DateUtils.getRelativeTimeSpanString(holder.itemView.getContext(), DateFormatter.toMillis(items.get(position).getDate()));
		holder.date.setText(timeSpan);
	}

	@Override
	public long getHeaderId(int position) {
		return 0L;
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int relativePosition) {

	}

	public void setItems(List<ShowSpecials> items) {
		// The list is replaced, not copied or merged, so later changes to the caller's list show
		// up here too.
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * Holds one row's views and forwards a tap on the whole row to the listener with the row's
	 * adapter position.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		final OnItemClickListener listener;

		@BindView(R.id.press_release_title)
		TextView title;
		@BindView(R.id.press_release_date)
		TextView date;
		@BindView(R.id.pr_booth_label)
		TextView boothLabel;
		@BindView(R.id.pr_exhibitor_name)
		TextView company;

		public ViewHolder(View view, OnItemClickListener listener) {
			super(view);
			this.listener = listener;
			// Binding must run after the listener is stored and before any bind call reads the
			// text view fields.
			ButterKnife.bind(this, view);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// The position can be RecyclerView.NO_POSITION if the row is being removed; the
			// listener has to handle that value.
			listener.onItemClick(getAdapterPosition());
		}
	}
}
