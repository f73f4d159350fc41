package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Passes the raw list to Observable.from; the Iterable cast only widens the type, so it cannot fail.
 */
final class ListToObservableMapper implements Func1<List, Object> {
  private static final ListToObservableMapper INSTANCE = new ListToObservableMapper();

  private ListToObservableMapper() {
  }

  @Override public Object call(List p0) {
    return Observable.from((Iterable) p0);
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }
}
