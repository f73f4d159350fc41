package a2z.Mobile.BaseMultiEvent.rewrite.base.fragment;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterLoader;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.Event2591.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * A fragment driven by a presenter that a PresenterLoader keeps across configuration changes: the
 * presenter is attached at each start and detached at each stop. Inside a drawer screen it leaves
 * room for the bottom ad (navAdHeight) and gives it back when the ad is closed.
 */
public abstract class BasePresenterFragment<P extends BasePresenter<V>, V extends BaseView> extends Fragment {

    protected int navAdHeight;
    private P presenter;

    private final BroadcastReceiver adClosedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            clearBottomPadding();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAdHeight = getResources().getDimensionPixelSize(R.dimen.tile_height);
        trackScreenView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateLabels();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PresenterLoader.init(getContext(), getLoaderManager(), getClass().getSimpleName(),
                this::createPresenterFactory, (V) this, this::onPresenterLoaded);
    }

    private void onPresenterLoaded(P loaded) {
        presenter = loaded;
        onPresenterCreated(loaded);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(adClosedReceiver, new IntentFilter("ad_closed_action"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(adClosedReceiver);
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onStop();
    }

    protected abstract PresenterFactory<P> createPresenterFactory();

    protected abstract void onPresenterCreated(P presenter);

    /** Reports the screen's load to analytics; fragments that report one override it. */
    protected void trackScreenView() {
    }

    /** Sets the texts that come from the server's messages, once the views are bound. */
    protected void updateLabels() {
    }

    /** The bottom ad was closed: the room left for it (navAdHeight) can be given back. */
    protected void clearBottomPadding() {
    }

    /** Whether the hosting drawer screen shows the bottom ad. */
    protected boolean shouldShowAds() {
        return getActivity() instanceof AbsDrawerActivity && ((AbsDrawerActivity) getActivity()).shouldShowAds();
    }

    public String getLocalizedString(int messageId) {
        return MessageFormatter.getInstance(getContext()).getMessage(messageId);
    }

    /** Tints the view with one of the theme's colour sets (ThemeManager.getTint). */
    protected void applyTheme(View view, int tint) {
        ViewCompat.setBackgroundTintList(view, ThemeManager.getInstance().getTint(tint));
    }
}
