/*
 * Error callback for updateFlag's subscription; it prints the stack trace, so a failed update
 * never reaches the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

final class ErrorLogger implements rx.functions.Action1 {
  private final static ErrorLogger instance = new ErrorLogger();

  private ErrorLogger() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object t) {
    ((Throwable) t).printStackTrace();
  }
}
