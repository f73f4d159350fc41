/*
 * Stateless singleton Func1 that passes each Throwable to FavoriteBoothRepository.remapError and
 * returns its result, as used in error-mapping Rx steps.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import rx.functions.Func1;

final class ErrorMapFunc implements Func1<Throwable, Object>
{
  private static final ErrorMapFunc instance = new ErrorMapFunc();

  public static Func1 get()
  {
    return instance;
  }

  private ErrorMapFunc()
  {
    // Enforce singleton.
  }

  @Override
  public Object call(Throwable throwable)
  {
    return FavoriteBoothRepository.remapError(throwable);
  }
}
