/*
 * Rx success callback that forwards each emitted value, cast to a raw List, to showBooths on the
 * captured MyExhibitorsPresenter; the element type is not checked here.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import java.util.List;

import rx.functions.Action1;

final class ListHandler implements Action1 {
  private final MyExhibitorsPresenter planner;

  private ListHandler(MyExhibitorsPresenter planner) {
    this.planner = planner;
  }

  public static Action1 create(MyExhibitorsPresenter planner) {
    return new ListHandler(planner);
  }

  @Override
  public void call(Object value) {
    planner.showBooths((List) value);
  }
}
