package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value, cast to android.support.v4.util.Pair, with the
 * captured row position to onFlagUpdated.
 */
final class ExhibitorSaveHandler implements Action1 {
  private final MyExhibitorsPresenter planner;
  private final int position;

  private ExhibitorSaveHandler(MyExhibitorsPresenter planner, int position) {
    this.planner = planner;
    this.position = position;
  }

  public static Action1 create(MyExhibitorsPresenter planner, int position) {
    return new ExhibitorSaveHandler(planner, position);
  }

  @Override
  public void call(Object value) {
    planner.onFlagUpdated(position, (android.support.v4.util.Pair) value);
  }
}
