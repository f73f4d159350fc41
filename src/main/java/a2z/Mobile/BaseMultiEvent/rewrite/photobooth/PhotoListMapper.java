/*
 * Stateless RxJava Func1 that maps a raw List through the static PhotoboothPresenter.toPhotoList;
 * getInstance returns one shared instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import java.util.List;

import rx.functions.Func1;

final class PhotoListMapper implements Func1<List, Object> {
  private static final PhotoListMapper INSTANCE = new PhotoListMapper();

  private PhotoListMapper() {
  }

  @Override public Object call(List p0) {
    return PhotoboothPresenter.toPhotoList(p0);
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }
}
