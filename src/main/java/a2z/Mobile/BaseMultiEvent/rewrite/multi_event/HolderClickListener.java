/*
 * Forwards a row click to the owning ViewHolder's onItemClick, which maps it to the event at the
 * holder's current position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.view.View;

final class HolderClickListener implements View.OnClickListener {

    private final ChirpeEventAdapter.ViewHolder holder;

    private HolderClickListener(ChirpeEventAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener forHolder(ChirpeEventAdapter.ViewHolder holder) {
        return new HolderClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.onItemClick(v);
    }
}
