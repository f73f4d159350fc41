/*
 * Wraps a PhotoboothActivity in a Runnable whose run calls showFab on it, so the call can be
 * handed to any Runnable consumer.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

final class ActivityRunnable implements Runnable {
  private final PhotoboothActivity activity;

  private ActivityRunnable(PhotoboothActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.showFab();
  }

  public static Runnable create(PhotoboothActivity activity) {
    return new ActivityRunnable(activity);
  }
}
