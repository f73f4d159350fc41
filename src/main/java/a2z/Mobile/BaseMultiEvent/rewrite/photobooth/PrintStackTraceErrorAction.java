/*
 * Shared, stateless RxJava error handler that prints each received Throwable's stack trace to
 * standard error; it neither rethrows nor records the error.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import rx.functions.Action1;

final class PrintStackTraceErrorAction implements Action1<Throwable> {
  private static final PrintStackTraceErrorAction INSTANCE = new PrintStackTraceErrorAction();

  private PrintStackTraceErrorAction() {
  }

  @Override public void call(Throwable p0) {
    p0.printStackTrace();
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }
}
