/*
 * Second step of the upload chain: whatever registerContact emitted arrives here, and the photo
 * body is sent to the upload URL through uploadPhotoRequest.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import okhttp3.RequestBody;

import rx.functions.Func1;

final class PhotoUploadFunction implements Func1 {
    private final PhotoboothPresenter presenter;
    private final String uploadUrl;
    private final RequestBody requestBody;

    private PhotoUploadFunction(PhotoboothPresenter presenter, String uploadUrl, RequestBody requestBody) {
        this.presenter = presenter;
        this.uploadUrl = uploadUrl;
        this.requestBody = requestBody;
    }

    public static Func1 create(PhotoboothPresenter presenter, String uploadUrl, RequestBody requestFile) {
        return new PhotoUploadFunction(presenter, uploadUrl, requestFile);
    }

    @Override
    public Object call(Object o) {
        // Called once for each item registerContact emits, each time sending the same request
        // body.
        return presenter.uploadPhotoRequest(uploadUrl, requestBody, o);
    }
}
