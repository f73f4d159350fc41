package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import java.util.List;

/**
 * Contract between the video list and its presenter: the event's media library, whole or
 * filtered by a search text.
 */
public interface VideoListContract {

    interface View extends BaseView {

        void setLoading(boolean isLoading);

        void showItems(List<MediaLibrary> items);

        void showError();
    }

    interface Presenter extends BasePresenter<View> {

        void stop();

        void search(String query);
    }
}
