package a2z.Mobile.BaseMultiEvent.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Builds a dialog around a layout, with up to two buttons; the caller shows it.
 */
public final class DialogHelper {

    public interface DialogCallback {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);
    }

    private DialogHelper() {
    }

    /**
     * A null button text leaves that button out. Without a callback, the negative button only
     * closes the dialog.
     */
    public static Dialog createDialog(Activity activity, int layoutId, String positiveText, String negativeText,
            final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(layoutId);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> callback.onPositiveClick(dialog));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                if (callback != null) {
                    callback.onNegativeClick(dialog);
                } else {
                    dialog.dismiss();
                }
            });
        }
        return builder.create();
    }
}
