package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.AdManager;

import rx.functions.Action1;

/**
 * Holds no state, so one shared instance serves every sync. The emitted string is ignored, and ads
 * are reloaded from the application's ad source.
 */
final class CacheClearAction implements Action1<String> {
    private static final CacheClearAction INSTANCE = new CacheClearAction();
    private CacheClearAction() { }

    public static Action1<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(String s) {
        AdManager.getInstance().loadAds(A2zApplication.getInstance().getAdSource());
    }
}
