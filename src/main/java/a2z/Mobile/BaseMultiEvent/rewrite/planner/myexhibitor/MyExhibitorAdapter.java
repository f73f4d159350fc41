/*
 * Shows favourite booths as list rows, each a Pair of Booth and a flag telling whether the booth
 * has a video. onBindViewHolder fills a row from its pair. ViewHolder turns row and checkbox
 * clicks into ExhibitorActionListener calls that carry the booth and its adapter position, and the
 * listener decides what to do with them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.iconics.view.IconicsTextView;

import java.util.List;

import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;

public class MyExhibitorAdapter extends BaseRecyclerAdapter<Pair<Booth, Boolean>, MyExhibitorAdapter.ViewHolder> {

    /**
     * Receives the row tap and both checkbox actions; set once in the constructor.
     */
    ExhibitorActionListener listener;

    @Override
    public long getItemId(int position) {
        // The booth id serves as the item id.
        return getItem(position).first.getBoothId();
    }

    public MyExhibitorAdapter(ExhibitorActionListener listener) {
        super();
        this.listener = listener;
    }

    public interface ExhibitorActionListener {
        void onExhibitorClick(Booth booth, int position);
        void onFavoriteChanged(Booth booth, boolean favorite, int position);
        void onVisitedChanged(Booth booth, boolean visited, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_exhibitor_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Booth booth = items.get(position).first;
        Context context = holder.itemView.getContext();

        // The pair's second value is the video flag that drives videoBadge.
        boolean hasVideo = items.get(position).second;

        // Upgrade levels above 1 show the enhanced badge: level 2 shows it, and level 1 or 0 hides
        // it. Both branches set visibility because rows are recycled.
        if (booth.getUpgradeLevel()>1){
            holder.enhancedBadge.setVisibility(View.VISIBLE);
        }else{
            holder.enhancedBadge.setVisibility(View.GONE);
        }

        // setChecked does not fire the click listeners, so binding a recycled row sends no
        // favourite or visited events.
        holder.exhibitorStar.setChecked(booth.isFavorite());

        holder.exhibitorName.setText(booth.getExhibitorName());
        // The booth line joins the looked-up term and the label with a space, so a term T and
        // label 101 give "T 101".
        String toPlannerTerm = MessageFormatter.getInstance(context).getMessage(6348);
        holder.exhibitorBooth.setText(String.format("%s %s", toPlannerTerm, booth.getBoothLabel()));

        if (hasVideo) {
            holder.videoBadge.setVisibility(View.VISIBLE);
        } else {
            holder.videoBadge.setVisibility(View.GONE);
        }

        holder.boothVisited.setChecked(booth.isVisited());
    }

    public void setItems(List<Pair<Booth, Boolean>> items) {
        // The adapter then holds the caller's list itself, not a copy.
        clearItems();
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.exhibitor_name)
        TextView exhibitorName;
        @BindView(R.id.exhibitor_booth)
        TextView exhibitorBooth;
        @BindView(R.id.exhibitor_star)
        AppCompatCheckBox exhibitorStar;
        @BindView(R.id.exhibitor_list_enhancedBadge)
        IconicsTextView enhancedBadge;
        @BindView(R.id.exhibitor_list_videoBadge)
        IconicsTextView videoBadge;
        @BindView(R.id.exhibitor_list_booth_visited)
        AppCompatCheckBox boothVisited;

        public ViewHolder(View view) {
            super(view);
            // Binding must come first, because the theme tinting below reads the bound fields.
            ButterKnife.bind(this, view);

            enhancedBadge.setTextColor(ThemeManager.getInstance().getColor("ThemeColor"));
            videoBadge.setTextColor(ThemeManager.getInstance().getColor("ThemeColor"));
            BaseRecyclerAdapter.tintCheckBox(exhibitorStar, ThemeManager.getInstance().getColor("ThemeColor"), ThemeManager.getInstance().getColor("ThemeColor"));
            BaseRecyclerAdapter.tintCheckBox(boothVisited, ThemeManager.getInstance().getColor("ThemeColor"), ThemeManager.getInstance().getColor("ThemeColor"));

            // Whole-row taps go to onRowClick, while the generated binding routes the two
            // checkboxes to onClick.
            view.setOnClickListener(ViewHolderClickListener.create(this));
        }

        void onRowClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an adapter item, for example after
            // a removal that has not been laid out yet, so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onExhibitorClick(items.get(position).first, position);
        }

        @OnClick({R.id.exhibitor_star, R.id.exhibitor_list_booth_visited})
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.exhibitor_star:
                    // CompoundButton toggles before its click listener runs, so isChecked already
                    // holds the new state the user chose.
                    listener.onFavoriteChanged(items.get(position).first, exhibitorStar.isChecked(), position);
                    break;
                case R.id.exhibitor_list_booth_visited:
                    listener.onVisitedChanged(items.get(position).first, boothVisited.isChecked(), position);
                    break;
            }
        }

    }
}
