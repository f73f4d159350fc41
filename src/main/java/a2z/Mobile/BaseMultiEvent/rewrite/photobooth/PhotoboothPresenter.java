/*
 * Presenter for the photo booth screen. The constructor builds three shared sources, for the
 * settings XML, the thumbnail URLs and the saved photo URLs, and attachView subscribes to them,
 * with results passed into the view. uploadPhoto chains a contact lookup, the photo upload, saving
 * the new photo URL and the email request, then hands the result to its success callback;
 * showTitle rebuilds the lists after an upload. Subscriptions made for the view go into one
 * CompositeSubscription, which detachView clears and stop ends for good.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.PhotoBoothService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Photo;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.PhotoDocument;
import a2z.Mobile.BaseMultiEvent.rewrite.photobooth.PhotoboothContract.PhotoboothController;
import a2z.Mobile.BaseMultiEvent.rewrite.photobooth.PhotoboothContract.PhotoboothView;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.util.EncodingUtils;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class PhotoboothPresenter implements PhotoboothController {
    private final ThemeManager config;
    private final PhotoBoothService photoService;
    private final SharedPreferences preferences;
    /**
     * Same instance as preferences, since the constructor assigns both from one argument;
     * contact_email and contact_id are read from it.
     */
    private final SharedPreferences contactPrefs;
    /**
     * Read for the saved photo set each time fetchMyPhotos builds its source.
     */
    private final SharedPreferences myPhotosPrefs;
    /**
     * Written by savePhotoAndSendEmail under the photo key and the set name photobooth_my_photos.
     */
    private final PreferenceStore photoStore;

    /**
     * Rebuilt by fetchThumbnails; stop sets it to null, so it must be rebuilt before it is
     * subscribed again.
     */
    private Observable<List<String>> thumbnailsSource;
    private Observable<A2zXMLRootNode> settingsSource;
    private PhotoboothView view;
    private Observable<List<String>> myPhotosSource;
    /**
     * Holds the subscriptions made for the attached view; the upload chain is not added, so
     * clearing this does not cancel an upload in progress.
     */
    private CompositeSubscription subscriptions;


    PhotoboothPresenter(ThemeManager config, SharedPreferences preferences, PhotoBoothService photoService,
                        SharedPreferences photoPrefs, PreferenceStore photoStore) {
        this.config = config;
        this.preferences = preferences;
        this.photoService = photoService;
        this.photoStore = photoStore;
        // The field is still null at this point; whatever the helper returns becomes the composite
        // that every later add uses.
        this.subscriptions = SubscriptionUtils.ensureSubscription(subscriptions);
        myPhotosPrefs = photoPrefs;
        contactPrefs = preferences;

        // These calls only build the sources; nothing subscribes to them until attachView calls
        // loadPhotoBoothSettings and loadPhotos.
        fetchSettings();
        fetchThumbnails();
        fetchMyPhotos();
    }


    @Override
    public void attachView(PhotoboothView view, Bundle savedState) {
        this.view = view;
        loadPhotoBoothSettings();
        loadPhotos();
    }


    @Override
    public void detachView() {
        // clear unsubscribes the running loads but leaves the composite usable, so a later
        // attachView can add to it again, and cancelled callbacks never reach the null view.
        view = null;
        subscriptions.clear();
    }


    /**
     * Needs an attached view and built sources: it calls the view at once and subscribes to
     * thumbnailsSource and myPhotosSource.
     */
    @Override
    public void loadPhotos() {
        // onThumbnailsLoaded, or a failed thumbnail request, hides this indicator again.
        view.setLoadingVisible(true);
        // Each source works on the io scheduler and delivers on the main thread.
        subscriptions.add(thumbnailsSource
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        PhotoboothListAction.create(this),
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                view.setLoadingVisible(false);
                            }
                        })
        );

        // Errors here are only printed; unlike the thumbnail failure path, the loading indicator
        // is left as it is.
        subscriptions.add(myPhotosSource
                .filter(PhotoListMapper.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        BindListAction.create(this),
                        PrintStackTraceFailureAction.getInstance())
        );
    }


    void onThumbnailsLoaded(List urls) {
        view.showThumbnails(urls);
        view.setLoadingVisible(false);
    }


    /**
     * Hides the empty message before showing the list; this class never calls
     * setEmptyMessageVisible(true).
     */
    void onMyPhotosLoaded(List urls) {
        view.setEmptyMessageVisible(false);
        view.showMyPhotos(urls);
    }


    /**
     * A null node along either lookup chain throws; a failure on the hashtag chain comes after the
     * square image URL was already set.
     */
    void onSettingsLoaded(A2zXMLRootNode response) {
        view.setSquareImageUrl(response.getChirpePhotoBooth().squareImages.getSquareImage().getURL());
        view.setCaptionHashtag(response.getChirpePhotoBooth().captionHashtag.text);
    }

    /**
     * Subscribed only from attachView; refresh clears this subscription without adding it back.
     */
    private void loadPhotoBoothSettings() {
        subscriptions.add(settingsSource
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        BindXmlRootAction.create(this),
                        PrintStackTraceEndAction.getInstance())
        );
    }

    private void fetchThumbnails() {
        // Thumbnail URLs, sorted in descending order.
        thumbnailsSource = photoService.getThumbnailList(
                String.format("http://www.eventphotos.example/PhotoKiosk/Service.ashx?t=%s&a=GetThumbnailList", config.getSetting("PixeLicenseID")))
                .map(ModelMapper.getInstance())
                .flatMap(ListToObservableMapper.getInstance())
                .map(PhotoUrlFunction.getInstance())
                .toSortedList(DescendingStringComparator.getInstance())
                .publish().refCount();
    }

    private void fetchSettings() {
        String fetchSettingsUrl;
        // Read from config on each call and encoded before it goes into the settings path.
        String pixeId = config.getSetting("PixeLicenseID");

        fetchSettingsUrl = String.format("http://www.eventphotos.example/PhotoKiosk/%s/settings.xml", EncodingUtils.encode(pixeId));
        // Shared the same way as thumbnailsSource.
        settingsSource = photoService.getChirpEPhotoBoothSettingsXML(fetchSettingsUrl)
                .publish().refCount();
    }

    private void fetchMyPhotos() {
        // Saved photo URLs, sorted in descending order.
        myPhotosSource = Observable.just(myPhotosPrefs.getStringSet("photobooth_my_photos", new HashSet<>()))
                .filter(NonEmptySetFunction.getInstance())
                .flatMap(SetToObservableFunction.getInstance())
                .toSortedList(ReverseStringOrder.getInstance())
                .publish()
                .refCount();
    }


    @Override
    public void uploadPhoto(Uri imageUri) {
        String pixeId = config.getSetting("PixeLicenseID");
        // Both values are the empty string when nothing is stored; registerContact uses an empty
        // email to decide on a contact lookup.
        String contactEmail = contactPrefs.getString("contact_email", "");
        String contactId = contactPrefs.getString("contact_id", "");
        // Only the URI's path is used, so the URI must point at a file path.
        File photoFile = new File(imageUri.getPath());
        String encodedPixeId = EncodingUtils.encode(pixeId);
        // Slashes in the encoded ID become underscores, e.g. "x/y" becomes "x_y"; this key names
        // the store entry for saved photos.
        final String photoKey = encodedPixeId.replace('/', '_');
        final RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), photoFile);
        final String uploadUrl = String.format("https://admin.pixesocial.com/PhotoService/photos/UploadPhoto?license=%s&caption=123&album=facebookAlbumID&imei=imei&kiosk=EventKiosk", pixeId);
        // Two %s slots, filled in savePhotoAndSendEmail with the encoded license and the download
        // ID.
        final String downloadedFileUrl = "http://www.eventphotos.example/PhotoKiosk/%s/Thumbnails/%s.jpeg";
        // Four %s slots, filled in savePhotoAndSendEmail with license, fbId, email and photoId in
        // that order.
        final String emailUrl = "https://admin.pixesocial.com/PhotoService/photos/SendEmail?license=%s&fbId=%s&email=%s&photoId=%s";

        // Each flatMap step starts only when the previous request emits; this subscription is not
        // added to subscriptions, so it outlives detachView.
        Observable
                .just(contactEmail)
                .flatMap(ContactRegistrationFunction.create(this, contactId))
                .flatMap(PhotoUploadFunction.create(this, uploadUrl, requestFile))
                .flatMap(PhotoEmailNotifyFunction.create(this, photoKey, downloadedFileUrl, encodedPixeId, emailUrl, pixeId))
                .flatMap(SendEmailFunction.create(photoService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        BindStringAction.create(this),
                        PrintStackTraceErrorAction.getInstance()
                );
    }


    /**
     * With no stored email, the contact is fetched through AccountRepository by contact ID; with
     * one, a fixed string is emitted at once and no request is made. Both preference arguments are
     * the same instance.
     */
    Observable registerContact(String contactId, String contactEmail) {
        if (TextUtils.isEmpty(contactEmail)) {
            return AccountRepository.getInstance().fetchContact(contactId, preferences, contactPrefs);
        } else {
            return Observable.just("dummy");
        }
    }


    /**
     * registrationResult is accepted only so the call fits the chain; the upload uses its arrival,
     * not its value.
     */
    Observable uploadPhotoRequest(String uploadUrl, RequestBody image, Object registrationResult) {
        return photoService.uploadPhoto(uploadUrl, image);
    }


    /**
     * Parses the upload response, records the new photo's thumbnail URL in the saved set, and
     * returns the filled email URL.
     */
    Observable savePhotoAndSendEmail(String key, String downloadFileUrl, String photoId,
                                     String emailUrlFormat, String pixeId, String uploadPhotoResult) {
        // Read at this later point in the chain, not when uploadPhoto started.
        String contactEmail = preferences.getString("contact_email", "");
        // For a response "x:12,y:34": the first ':' at 1 gives start 2 and ',' at 4 gives end 4,
        // so fbId is "12"; the last ':' at 6 gives downloadId "34". With no comma, end is -1,
        // substring throws and the chain ends in its error callback.
        int photoSegmentStart = uploadPhotoResult.indexOf(':') + 1;
        int photoSegmentEnd = uploadPhotoResult.indexOf(',');
        String fbId = uploadPhotoResult.substring(photoSegmentStart, photoSegmentEnd);
        String downloadId = uploadPhotoResult.substring(uploadPhotoResult.lastIndexOf(':') + 1);

        // photoId here carries the encoded license, so the stored URL combines it with downloadId.
        // The saved URLs form a set, which fetchMyPhotos reads back.
        Set<String> myPhotos = new HashSet<>(photoStore.getStringSet(key, "photobooth_my_photos"));
        // Adding a URL already present leaves the set unchanged, so the same download is recorded
        // once.
        myPhotos.add(String.format(downloadFileUrl, photoId, downloadId));
        photoStore.putStringSet(key, "photobooth_my_photos", myPhotos).apply();

        // The email is URI-encoded, so "@" becomes %40, before the four slots are filled.
        return Observable.just(String.format(emailUrlFormat, pixeId, fbId, Uri.encode(contactEmail), downloadId));
    }


    /**
     * The photo was uploaded and the email request answered: the lists are read again, so the
     * new photo shows among the user's own.
     */
    void showTitle(String emailResult) {
        // refresh calls loadPhotos, which calls the view, so it runs only while a view is
        // attached.
        if (view != null) {
            refresh(null);
        } else {
            // Rebuilt now, so the next attach loads the new photo.
            fetchThumbnails();
            fetchMyPhotos();
        }
    }


    /** The thumbnail entries of the service's photo document. */
    static List<Photo> toModel(PhotoDocument document) {
        return document.photos;
    }


    /** Only a non-empty list of saved photos is shown; with none, that row stays hidden. */
    static Boolean toPhotoList(List urls) {
        return !urls.isEmpty();
    }


    /**
     * tab is not used. Clearing first cancels the running loads, including the settings one,
     * before the rebuilt sources are subscribed; settings are not loaded again.
     */
    void refresh(String tab) {
        subscriptions.clear();
        fetchThumbnails();
        fetchMyPhotos();
        loadPhotos();
    }


    /**
     * unsubscribe, unlike clear, leaves the composite unusable: any subscription added afterwards
     * is unsubscribed immediately.
     */
    public void stop() {
        subscriptions.unsubscribe();
        thumbnailsSource = null;
    }

}
