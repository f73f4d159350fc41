/*
 * RxJava Action1 that hands each A2zXMLRootNode it receives to onSettingsLoaded on the held
 * PhotoboothPresenter. The presenter reference is fixed once, through create, because the
 * constructor is private.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootNode;

import rx.functions.Action1;

final class BindXmlRootAction implements Action1<A2zXMLRootNode> {
  private final PhotoboothPresenter target;

  private BindXmlRootAction(PhotoboothPresenter target) {
    this.target = target;
  }

  @Override public void call(A2zXMLRootNode p0) {
    target.onSettingsLoaded(p0);
  }

  public static Action1<A2zXMLRootNode> create(PhotoboothPresenter target) {
    return new BindXmlRootAction(target);
  }
}
