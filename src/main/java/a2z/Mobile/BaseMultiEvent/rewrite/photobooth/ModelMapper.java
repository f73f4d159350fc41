/*
 * Stateless RxJava Func1 that converts one PhotoDocument through the static
 * PhotoboothPresenter.toModel; getInstance returns one shared instance as a raw Func1.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.PhotoDocument;

import rx.functions.Func1;

final class ModelMapper implements Func1<PhotoDocument, Object> {
  private static final ModelMapper INSTANCE = new ModelMapper();

  private ModelMapper() {
  }

  @Override public Object call(PhotoDocument p0) {
    return PhotoboothPresenter.toModel(p0);
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }
}
