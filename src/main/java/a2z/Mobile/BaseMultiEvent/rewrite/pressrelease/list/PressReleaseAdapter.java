/*
 * Feeds press release rows into a RecyclerView. The list fragment creates the adapter with a click
 * listener and hands it data through setPressReleases. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which forward to createItemViewHolder and bindItemViewHolder, and each
 * ViewHolder reports taps back to the listener by adapter position. The adapter also meets the
 * sticky header contract, with every row sharing one header id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;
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

import java.util.List;

class PressReleaseAdapter extends BaseRecyclerAdapter<PressRelease, RecyclerView.ViewHolder> implements com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

	interface ItemClickListener {
		void onItemClick(int position);
	}

	/**
	 * Row holder. ButterKnife fills the four TextViews during construction, and the whole row is
	 * the click target.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		final ItemClickListener listener;
		@BindView(R.id.press_release_title) TextView       title;
		@BindView(R.id.press_release_date)  TextView       date;
		@BindView(R.id.pr_booth_label)      TextView       boothLabel;
		@BindView(R.id.pr_exhibitor_name)   TextView       company;

		public ViewHolder(View view, ItemClickListener listener) {
			super(view);
			this.listener = listener;
			ButterKnife.bind(this, view);
			view.setOnClickListener(this);
		}

		@Override public void onClick(View view) {
			// getAdapterPosition can be RecyclerView.NO_POSITION while the list is changing, so
			// the listener has to tolerate that value.
			listener.onItemClick(getAdapterPosition());
		}
	}

	private ItemClickListener listener;

	PressReleaseAdapter(ItemClickListener listener) {
		this.listener = listener;
	}

	public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.press_release_item, parent, false);
		return new ViewHolder(view, listener);
	}

	public void bindItemViewHolder(ViewHolder holder, final int position) {
		String boothLabel = MessageFormatter.getInstance(holder
				.itemView
				.getContext()).getMessage(
				6486);
		// The localized prefix and the item's booth label are joined with one space, so a prefix
		// "P" and a label "B12" give "P B12".
		String label = String.format("%s %s", boothLabel, items.get(position).getBoothLabel());
		holder.boothLabel.setText(label);
		holder.company.setText(items.get(position).getExhibitorName());
		holder.title.setText(items.get(position).getTitle());
		// The stored date is converted to epoch milliseconds and shown relative to now, such as "2
		// days ago", rather than as a fixed date.
		holder.date.setText(DateUtils.getRelativeTimeSpanString(holder.itemView.getContext(), DateFormatter.toMillis(
				items.get(position)
				 .getDate())));
	}

	@Override public long getHeaderId(int position) {
		// Returns the same id for every position, so all rows fall under one header group.
		return 0;
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItemViewHolder((ViewHolder)holder, position);
	}

	void setPressReleases(List<PressRelease> pressReleases) {
		// Replaces the whole list reference and redraws every row; no per-item change
		// notifications are sent.
		this.items = pressReleases;
		notifyDataSetChanged();
	}

	@Override public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	@Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

	}
}
