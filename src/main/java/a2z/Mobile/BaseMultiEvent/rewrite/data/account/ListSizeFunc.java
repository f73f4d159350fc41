/*
 * Stateless singleton Func1 that returns a list's size, so an empty list gives 0 and a null list
 * throws NullPointerException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import java.util.List;

import rx.functions.Func1;

final class ListSizeFunc implements Func1<List<?>, Integer>
{
  private static final ListSizeFunc instance = new ListSizeFunc();

  public static Func1 get()
  {
    return instance;
  }

  private ListSizeFunc()
  {
    // Enforce singleton
  }

  @Override
  public Integer call(List<?> list)
  {
    return list.size();
  }
}
