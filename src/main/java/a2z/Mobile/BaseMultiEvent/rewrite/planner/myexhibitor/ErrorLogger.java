/*
 * Shared stateless Rx error callback that only prints the stack trace of each Throwable it
 * receives; it holds no presenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {
  private static final ErrorLogger INSTANCE = new ErrorLogger();

  private ErrorLogger() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    ((Throwable) value).printStackTrace();
  }
}
