package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import rx.functions.Action1;

/**
 * Shared stateless callback that passes each emitted value, cast to android.support.v4.util.Pair,
 * to MyExhibitorsPresenter.publishBoothPair.
 */
final class StatusPairHandler implements Action1 {
  private static final StatusPairHandler INSTANCE = new StatusPairHandler();

  private StatusPairHandler() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    MyExhibitorsPresenter.publishBoothPair((android.support.v4.util.Pair) value);
  }
}
