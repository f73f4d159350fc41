/*
 * Last step of the upload chain: takes the email URL built by savePhotoAndSendEmail and returns
 * the service's sendEmail observable, whose result goes to the chain's success callback.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.PhotoBoothService;

import rx.functions.Func1;

final class SendEmailFunction implements Func1 {
    private final PhotoBoothService service;

    private SendEmailFunction(PhotoBoothService service) {
        this.service = service;
    }

    public static Func1 create(PhotoBoothService service) {
        return new SendEmailFunction(service);
    }

    @Override
    public Object call(Object emailUrl) {
        return service.sendEmail((String) emailUrl);
    }
}
