/*
 * Shared error callback that prints a Throwable's stack trace; getInstance always returns the same
 * stateless instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.functions.Action1;

final class PrintStackTraceAction implements Action1 {
  private static final PrintStackTraceAction instance = new PrintStackTraceAction();

  private PrintStackTraceAction() {

  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object p1) {
    ((Throwable) p1).printStackTrace();
  }
}
