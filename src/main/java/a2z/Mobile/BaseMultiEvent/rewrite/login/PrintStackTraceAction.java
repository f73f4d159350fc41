package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.b.b_2;

final class PrintStackTraceAction implements b_2 {
  /**
   * Stateless, so one shared instance serves every subscription.
   */
  private static final PrintStackTraceAction instance = new PrintStackTraceAction();

  private PrintStackTraceAction() {

  }

  public static b_2 getInstance() {
    return instance;
  }

  @Override public void call(Object p1) {
    ((Throwable) p1).printStackTrace();
  }
}
