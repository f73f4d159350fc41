/*
 * Click listener that routes a tap to onCameraOptionClick on the held PhotoboothActivity, passing
 * the BottomSheetDialog captured by create together with the clicked View. Both references are
 * fixed when it is built.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;

final class BottomSheetOpenClickListener implements View.OnClickListener {
  private final PhotoboothActivity activity;
  private final BottomSheetDialog dialog;

  private BottomSheetOpenClickListener(PhotoboothActivity activity, BottomSheetDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View p0) {
    activity.onCameraOptionClick(dialog, p0);
  }

  public static View.OnClickListener create(PhotoboothActivity activity,
      BottomSheetDialog dialog) {
    return new BottomSheetOpenClickListener(activity, dialog);
  }
}
