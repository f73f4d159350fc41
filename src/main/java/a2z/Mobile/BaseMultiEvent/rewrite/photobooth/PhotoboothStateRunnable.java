/*
 * Runnable carrying one visibility flag fixed at creation; when run, it passes that flag to the
 * activity's setRefreshing, so it can be posted to run later.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

final class PhotoboothStateRunnable implements Runnable {
    private final PhotoboothActivity activity;
    private final boolean visible;

    private PhotoboothStateRunnable(PhotoboothActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    public static Runnable create(PhotoboothActivity activity, boolean visible) {
        return new PhotoboothStateRunnable(activity, visible);
    }

    @Override
    public void run() {
        activity.setRefreshing(visible);
    }
}
