/*
 * Shared, stateless RxJava error handler: each Throwable passed in has its stack trace printed to
 * standard error, and the handler keeps no state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import rx.functions.Action1;

final class PrintStackTraceFailureAction implements Action1<Throwable> {
  private static final PrintStackTraceFailureAction INSTANCE = new PrintStackTraceFailureAction();

  private PrintStackTraceFailureAction() {
  }

  @Override public void call(Throwable p0) {
    p0.printStackTrace();
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }
}
