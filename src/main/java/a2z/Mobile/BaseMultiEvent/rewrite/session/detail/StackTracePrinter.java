/*
 * Shared stateless error handler for the favorite pipeline. It prints the Throwable's stack trace,
 * and nothing else happens on failure.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import rx.functions.Action1;

final class StackTracePrinter implements Action1 {
  private static final StackTracePrinter INSTANCE = new StackTracePrinter();

  private StackTracePrinter() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object x0) {
    ((Throwable) x0).printStackTrace();
  }
}
