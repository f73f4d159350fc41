/*
 * Handles a row's whole-item clicks by holding one ViewHolder and forwarding each click to its
 * onRowClick, which keeps row taps apart from the checkbox onClick path.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import android.view.View;

final class ViewHolderClickListener implements View.OnClickListener {
    private final MyExhibitorAdapter.ViewHolder holder;

    private ViewHolderClickListener(MyExhibitorAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(MyExhibitorAdapter.ViewHolder holder) {
        return new ViewHolderClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        holder.onRowClick(view);
    }
}
