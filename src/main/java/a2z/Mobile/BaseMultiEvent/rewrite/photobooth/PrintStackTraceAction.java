/*
 * Shared, stateless RxJava error handler: each Throwable it receives has its stack trace printed
 * to standard error, and nothing more.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import rx.functions.Action1;

final class PrintStackTraceAction implements Action1<Throwable> {
  private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

  private PrintStackTraceAction() {
  }

  @Override public void call(Throwable p0) {
    p0.printStackTrace();
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }
}
