package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Same body as ListToObservableFunc: each list is passed to Observable.from.
 */
final class ListFlattenFunc implements Func1<List<?>, Observable<?>>
{
  private static final ListFlattenFunc instance = new ListFlattenFunc();

  public static Func1 get()
  {
    return instance;
  }

  private ListFlattenFunc()
  {
    // Enforce singleton.
  }

  @Override
  public Observable<?> call(List<?> list)
  {
    return Observable.from(list);
  }
}
