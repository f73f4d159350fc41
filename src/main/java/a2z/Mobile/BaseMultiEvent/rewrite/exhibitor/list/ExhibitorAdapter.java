/*
 * Binds (booth, flag) pairs to compact list rows, each with a favourite checkbox, the exhibitor
 * name and a booth line. Each holder reports taps through the Listener by adapter position, and
 * the owner then looks the booth up in its own items. The star is bound from the booth's own
 * favourite flag. The pair's second value is not read here.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.Event2591.R;

import android.support.v4.util.Pair;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Rows of the exhibitor list: the favourite star, the exhibitor's name and its booth. A row tap
 * and a star tap are reported by adapter position.
 */
class ExhibitorAdapter extends BaseRecyclerAdapter<Pair<Booth, Boolean>, ExhibitorAdapter.ViewHolder> {

    /**
     * Positions may be RecyclerView.NO_POSITION when a row is tapped while it is not bound to one,
     * so receivers must check for it.
     */
    interface Listener {
        void onExhibitorClick(int position);

        void onFavoriteChanged(int position, boolean favorite);
    }

    private final Listener listener;

    ExhibitorAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exhibitor_list_item2_compact, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the booth is used when binding; the pair's second value has no part in the row.
        Booth booth = getItem(position).first;
        // Calling setChecked while binding does not fire the star's click listener, so recycling a
        // row never reports a favourite change.
        holder.star.setChecked(booth.isFavorite());
        holder.name.setText(booth.getExhibitorName());
        // The message and the booth label are joined by one space; a null label prints as "null".
        holder.booth.setText(String.format("%s %s",
                MessageFormatter.getInstance(holder.itemView.getContext()).getMessage(6348), booth.getBoothLabel()));
    }

    /**
     * An inner class, so the click lambdas can reach the adapter's listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final AppCompatCheckBox star;
        final TextView name;
        final TextView booth;

        ViewHolder(View view) {
            super(view);
            star = (AppCompatCheckBox) view.findViewById(R.id.exhibitor_star);
            name = (TextView) view.findViewById(R.id.exhibitor_name);
            booth = (TextView) view.findViewById(R.id.exhibitor_booth);
            int color = ThemeManager.getInstance().getColor("ThemeColor");
            tintCheckBox(star, color, color);
            // The position is read at click time rather than at construction, so it follows the
            // row after the list changes.
            view.setOnClickListener(v -> listener.onExhibitorClick(getAdapterPosition()));
            // The box has toggled when its click arrives, so isChecked is the new state.
            star.setOnClickListener(v -> listener.onFavoriteChanged(getAdapterPosition(), star.isChecked()));
        }
    }
}
