package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;

import android.os.Bundle;

/**
 * A press release's detail screen and its presenter.
 */
public interface PressReleaseContract {

    interface View {
        /** Shows the message with this id. */
        void showMessage(int messageId);

        void showPressRelease(PressRelease pressRelease, Booth booth);

        void showBooth(Booth booth);

        Bundle buildArguments();
    }

    interface Presenter {
        void attach(View view, Bundle args);

        void detach();

        void stop();

        void setFavorite(Booth booth, boolean favorite);
    }
}
