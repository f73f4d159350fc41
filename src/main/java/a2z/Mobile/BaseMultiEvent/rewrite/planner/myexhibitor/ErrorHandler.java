/*
 * Rx error callback that casts each emitted value to Throwable and hands it to onLoadError on the
 * captured presenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import rx.functions.Action1;

final class ErrorHandler implements Action1 {
  private final MyExhibitorsPresenter planner;

  private ErrorHandler(MyExhibitorsPresenter planner) {
    this.planner = planner;
  }

  public static Action1 create(MyExhibitorsPresenter planner) {
    return new ErrorHandler(planner);
  }

  @Override
  public void call(Object value) {
    planner.onLoadError((Throwable) value);
  }
}
