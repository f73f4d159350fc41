/*
 * Adapts LoginSignInPresenterImpl.fetchAccount into an RxJava Func1 so the sign-in chain can
 * flatMap through it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import rx.functions.Func1;

final class FetchLoginTypeFunc implements Func1 {
  private final LoginSignInPresenterImpl presenter;

  private FetchLoginTypeFunc(LoginSignInPresenterImpl presenter) {

    this.presenter = presenter;
  }

  public static Func1 create(LoginSignInPresenterImpl presenter) {
    return new FetchLoginTypeFunc(presenter);
  }

  @Override public Object call(Object p1) {
    // The cast assumes the upstream login observable emits a String; any other item type fails
    // inside the chain.
    return presenter.fetchAccount((String) p1);
  }
}
