package a2z.Mobile.BaseMultiEvent.rewrite.common.adapter;

import android.content.res.ColorStateList;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one list of items; every change redraws the rows it touches.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> items = new ArrayList<>();

    /** Tints a check box (a star, a visited mark) with one colour when checked, another when not. */
    public static void tintCheckBox(CompoundButton checkBox, int checkedColor, int uncheckedColor) {
        int[][] states = {{android.R.attr.state_checked}, {}};
        CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, new int[]{checkedColor, uncheckedColor}));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void insertItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void updateItem(int position, T item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }
}
