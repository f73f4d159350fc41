/*
 * Shared, stateless RxJava error handler that prints the stack trace of each Throwable it receives
 * to standard error and does nothing else.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import rx.functions.Action1;

final class PrintStackTraceEndAction implements Action1<Throwable> {
  private static final PrintStackTraceEndAction INSTANCE = new PrintStackTraceEndAction();

  private PrintStackTraceEndAction() {
  }

  @Override public void call(Throwable p0) {
    p0.printStackTrace();
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }
}
