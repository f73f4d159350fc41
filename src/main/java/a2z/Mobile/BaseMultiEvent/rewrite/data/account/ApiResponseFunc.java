/*
 * Stateless singleton Func1 that passes each RootWrapper to FavoriteBoothRepository.unwrapResponse
 * and returns that result as an Object. get returns a raw Func1 so it can be used in untyped Rx
 * chains.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import rx.functions.Func1;

final class ApiResponseFunc implements Func1<RootWrapper, Object>
{
  private static final ApiResponseFunc instance = new ApiResponseFunc();

  public static Func1 get()
  {
    return instance;
  }

  private ApiResponseFunc()
  {
    // Enforce singleton.
  }

  @Override
  public Object call(RootWrapper response)
  {
    return FavoriteBoothRepository.unwrapResponse(response);
  }
}
