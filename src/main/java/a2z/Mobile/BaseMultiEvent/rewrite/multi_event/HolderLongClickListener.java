/*
 * Forwards a row long click to the ViewHolder's onItemLongClick and returns its answer, which
 * tells the view whether the long click was consumed.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.view.View;

final class HolderLongClickListener implements View.OnLongClickListener {

    private final ChirpeEventAdapter.ViewHolder holder;

    private HolderLongClickListener(ChirpeEventAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnLongClickListener forHolder(ChirpeEventAdapter.ViewHolder holder) {
        return new HolderLongClickListener(holder);
    }

    @Override
    public boolean onLongClick(View v) {
        return  holder.onItemLongClick(v);
    }
}
