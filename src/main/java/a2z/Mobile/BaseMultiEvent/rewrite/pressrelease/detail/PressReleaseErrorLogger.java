package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import rx.functions.Action1;

/**
 * Shared stateless error callback that prints the stack trace of a failed favorite update without
 * rethrowing it.
 */
final class PressReleaseErrorLogger implements Action1 {
  private static final PressReleaseErrorLogger INSTANCE = new PressReleaseErrorLogger();

  private PressReleaseErrorLogger() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    ((Throwable) value).printStackTrace();
  }
}
