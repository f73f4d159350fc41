/*
 * Shared stateless Rx function for flatMap that turns each emitted List into an Observable
 * emitting its elements in list order; an empty list completes without items.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListFlattener implements Func1 {
  private static final ListFlattener INSTANCE = new ListFlattener();

  private ListFlattener() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return Observable.from((Iterable) (List) value);
  }
}
