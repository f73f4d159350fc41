/*
 * The two Func1 values pick each row's main text and side text from its item, and onClick receives
 * the item behind a tapped row. Items come from BaseRecyclerAdapter's getItem.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.Event2591.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Rows of a text and a second, smaller text beside it (item_count_row); a tap hands the row's
 * item to the listener.
 */
public class TextRowAdapter<T> extends BaseRecyclerAdapter<T, RecyclerView.ViewHolder> {
    private final Func1<T, String> text;
    private final Func1<T, String> detail;
    private final Action1<T> onClick;

    public TextRowAdapter(Func1<T, String> text, Func1<T, String> detail, Action1<T> onClick) {
        this.text = text;
        this.detail = detail;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count_row, parent, false);
        // The subclass is empty because RecyclerView.ViewHolder is abstract, and no views are
        // stored since binding looks them up each time.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.item_text)).setText(text.call(item));
        ((TextView) holder.itemView.findViewById(R.id.item_count)).setText(detail.call(item));
        // Rebinding a recycled row replaces its listener, so a tap always reports the item
        // currently shown.
        holder.itemView.setOnClickListener(v -> onClick.call(item));
    }
}
