/*
 * Click listener that forwards every click to the given QRScanner's onRequestPermissionClick;
 * QRScanner hands one out through create as the action of its camera-permission Snackbar.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.qrscanner;

import android.view.View;

final class PermissionButtonListener implements View.OnClickListener {
    private final QRScanner scanner;

    private PermissionButtonListener(QRScanner scanner) {
        this.scanner = scanner;
    }

    public static View.OnClickListener create(QRScanner scanner) {
        return new PermissionButtonListener(scanner);
    }

    @Override
    public void onClick(View view) {
        scanner.onRequestPermissionClick(view);
    }
}
