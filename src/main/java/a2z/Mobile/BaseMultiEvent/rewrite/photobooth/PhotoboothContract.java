/*
 * MVP contract for the photo booth screen: the controller side loads photos and uploads a picked
 * image, and drives the view side to show thumbnail and saved photo lists, loading and empty
 * states, and the settings text and image.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

import android.net.Uri;

import java.util.List;

public interface PhotoboothContract {
    interface PhotoboothView extends BaseView {
        void showThumbnails(List<String> uri);

        void setLoadingVisible(boolean visible);

        void setEmptyMessageVisible(boolean visible);

        void setCaptionHashtag(String text);

        void setSquareImageUrl(String url);

        void showMyPhotos(List<String> myPhotos);
    }


    interface PhotoboothController extends BasePresenter<PhotoboothView> {

        void uploadPhoto(Uri uri);

        void loadPhotos();
    }
}
