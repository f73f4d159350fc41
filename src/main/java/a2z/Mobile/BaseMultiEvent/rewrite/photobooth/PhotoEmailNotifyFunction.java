/*
 * Third step of the upload chain: takes the upload service's response string and returns
 * savePhotoAndSendEmail's observable, which records the new photo URL and yields the email request
 * URL. The five strings are fixed when uploadPhoto builds the chain.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import rx.functions.Func1;

final class PhotoEmailNotifyFunction implements Func1 {
    private final PhotoboothPresenter presenter;
    private final String fileName;
    private final String thumbnailUrlFormat;
    private final String encodedLicense;
    private final String emailUrlFormat;
    private final String license;

    private PhotoEmailNotifyFunction(PhotoboothPresenter presenter, String fileName, String thumbnailUrlFormat, String encodedLicense, String emailUrlFormat, String license) {
        this.presenter = presenter;
        this.fileName = fileName;
        this.thumbnailUrlFormat = thumbnailUrlFormat;
        this.encodedLicense = encodedLicense;
        this.emailUrlFormat = emailUrlFormat;
        this.license = license;
    }

    /**
     * Parameters map in order onto the fields: photoKey becomes fileName, downloadedFileUrl
     * becomes thumbnailUrlFormat, and so on, so the argument order must match the constructor's.
     */
    public static Func1 create(PhotoboothPresenter presenter, String photoKey, String downloadedFileUrl, String encodedPixeId, String emailUrl, String pixeId) {
        return new PhotoEmailNotifyFunction(presenter, photoKey, downloadedFileUrl, encodedPixeId, emailUrl, pixeId);
    }

    @Override
    public Object call(Object pixeRegResult) {
        return presenter.savePhotoAndSendEmail(fileName, thumbnailUrlFormat, encodedLicense, emailUrlFormat, license, (String) pixeRegResult);
    }
}
