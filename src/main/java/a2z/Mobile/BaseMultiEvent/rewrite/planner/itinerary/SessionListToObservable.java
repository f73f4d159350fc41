/*
 * Turns the favourite session list emitted by the database query into an Observable that emits
 * each session in the query's sort order, one at a time.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import java.util.List;

import rx.Observable;

final class SessionListToObservable implements rx.functions.Func1 {
  private static final SessionListToObservable INSTANCE = new SessionListToObservable();

  private SessionListToObservable() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object sessions) {
    return Observable.from((List) sessions);
  }
}
