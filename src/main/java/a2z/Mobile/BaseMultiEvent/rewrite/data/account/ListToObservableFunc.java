package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless singleton that passes each list to Observable.from. It has the same body as
 * ListFlattenFunc.
 */
final class ListToObservableFunc implements Func1<List<?>, Observable<?>>
{
  private static final ListToObservableFunc instance = new ListToObservableFunc();

  public static Func1 get()
  {
    return instance;
  }

  private ListToObservableFunc()
  {
    // Enforce singleton.
  }

  @Override
  public Observable<?> call(List<?> list)
  {
    return Observable.from(list);
  }
}
