/*
 * Stateless singleton Action1 for an error callback. It hands every Throwable to
 * FavoriteBoothRepository.ignoreError.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import rx.functions.Action1;

final class ErrorIgnoreAction implements Action1<Throwable>
{
  private static final ErrorIgnoreAction instance = new ErrorIgnoreAction();

  public static Action1 get()
  {
    return instance;
  }

  private ErrorIgnoreAction()
  {
    // Enforce singleton.
  }

  @Override
  public void call(Throwable throwable)
  {
    FavoriteBoothRepository.ignoreError(throwable);
  }
}
