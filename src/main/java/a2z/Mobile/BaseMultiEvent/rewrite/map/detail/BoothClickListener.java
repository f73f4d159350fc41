/*
 * Click listener holding one map screen and one booth. A click passes the booth and the clicked
 * view to the screen's reopenMapForBooth, which opens a new map focused on that booth.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.view.View;

final class BoothClickListener implements View.OnClickListener {
    private final MapActivity activity;
    private final Booth booth;

    private BoothClickListener(MapActivity activity, Booth booth) {
        this.activity = activity;
        this.booth = booth;
    }

    public static View.OnClickListener create(MapActivity activity, Booth booth) {
        return new BoothClickListener(activity, booth);
    }

    @Override public void onClick(View view) {
        activity.reopenMapForBooth(booth, view);
    }
}
