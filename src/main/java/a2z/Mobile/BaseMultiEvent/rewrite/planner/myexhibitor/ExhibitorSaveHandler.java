package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value, cast to android.support.v4.f.h, with the captured
 * flag to showSaveResult.
 */
final class ExhibitorSaveHandler implements Action1 {
  private final MyExhibitorsPresenter planner;
  private final int flag;

  private ExhibitorSaveHandler(MyExhibitorsPresenter planner, int flag) {
    this.planner = planner;
    this.flag = flag;
  }

  public static Action1 create(MyExhibitorsPresenter planner, int flag) {
    return new ExhibitorSaveHandler(planner, flag);
  }

  @Override
  public void call(Object value) {
    planner.onFlagUpdated(flag, (android.support.v4.util.Pair) value);
  }
}
