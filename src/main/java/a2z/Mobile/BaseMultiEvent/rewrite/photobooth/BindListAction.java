/*
 * RxJava Action1 that passes each List it receives straight to onMyPhotosLoaded on the held
 * PhotoboothPresenter; create is the only way to build one.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import java.util.List;

import rx.functions.Action1;

final class BindListAction implements Action1<List> {
  private final PhotoboothPresenter target;

  private BindListAction(PhotoboothPresenter target) {
    this.target = target;
  }

  @Override public void call(List p0) {
    target.onMyPhotosLoaded(p0);
  }

  public static Action1<List> create(PhotoboothPresenter target) {
    return new BindListAction(target);
  }
}
