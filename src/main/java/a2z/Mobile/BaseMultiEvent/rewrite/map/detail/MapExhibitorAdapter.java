/*
 * Recycler adapter for the booth list in the map's search dialog. setBooths replaces the whole
 * list and redraws it. Each row shows a favorite star, the exhibitor name, and a localized prefix
 * followed by the booth label. Tapping a row reports its adapter position to the
 * ExhibitorClickListener passed in, and the star is tinted with the theme color.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class MapExhibitorAdapter extends BaseRecyclerAdapter {
    private ExhibitorClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindExhibitorViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExhibitorViewHolder(parent, viewType);
    }

    MapExhibitorAdapter(ExhibitorClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ViewHolder createExhibitorViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exhibitor_list_item2_compact, parent, false);
        // Each holder receives the same listener the adapter was built with.
        return new ViewHolder(view, clickListener);
    }

    public void bindExhibitorViewHolder(ViewHolder vh, int position) {
        // items holds whatever setBooths last stored, and each entry is cast to Booth.
        Booth booth = (Booth) items.get(position);
        Context context = vh.itemView.getContext();

        vh.exhibitorStar.setChecked(booth.isFavorite());
        vh.exhibitorName.setText(booth.getExhibitorName());
        // The text is the localized message numbered 6348, a space, then the booth label.
        vh.exhibitorBooth.setText(String.format("%s %s", MessageFormatter.getInstance(context).getMessage(6348), booth.getBoothLabel()));
    }

    interface ExhibitorClickListener {
        void onExhibitorClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.exhibitor_star)
        AppCompatCheckBox exhibitorStar;
        @BindView(R.id.exhibitor_name)
        TextView exhibitorName;
        @BindView(R.id.exhibitor_booth)
        TextView exhibitorBooth;

        final ExhibitorClickListener clickListener;

        public ViewHolder(View itemView, ExhibitorClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;
            // The same theme color is passed for both tint arguments.
            BaseRecyclerAdapter.tintCheckBox(exhibitorStar, ThemeManager.getInstance().getColor("ThemeColor"),
                    ThemeManager.getInstance().getColor("ThemeColor"));

            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION, so the listener has to handle it, as
            // MapActivity.onExhibitorClick does.
            clickListener.onExhibitorClick(getAdapterPosition());
        }
    }

    void setBooths(List<Booth> booths) {
        // The list reference is stored as given, and notifyDataSetChanged rebinds every visible
        // row.
        items = booths;
        notifyDataSetChanged();
    }

}
