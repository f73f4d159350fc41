/*
 * RxJava Action1 that forwards each String it receives to showTitle on the held
 * PhotoboothPresenter; the private constructor leaves create as the only entry.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import rx.functions.Action1;

final class BindStringAction implements Action1<String> {
  private final PhotoboothPresenter target;

  private BindStringAction(PhotoboothPresenter target) {
    this.target = target;
  }

  @Override public void call(String p0) {
    target.showTitle(p0);
  }

  public static Action1<String> create(PhotoboothPresenter target) {
    return new BindStringAction(target);
  }
}
