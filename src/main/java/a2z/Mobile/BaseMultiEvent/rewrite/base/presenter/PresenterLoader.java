package a2z.Mobile.BaseMultiEvent.rewrite.base.presenter;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;

import rx.functions.Action1;
import rx.functions.Func0;

/**
 * Holds one presenter across configuration changes: it is made by the factory on the first load,
 * handed again on each later start, and destroyed when the loader is reset.
 */
public class PresenterLoader<P extends BasePresenter> extends Loader<P> {

    private final PresenterFactory<P> factory;
    private final String tag;
    private P presenter;

    public PresenterLoader(Context context, PresenterFactory<P> factory, String tag) {
        super(context);
        this.factory = factory;
        this.tag = tag;
    }

    @Override
    protected void onStartLoading() {
        if (presenter != null) {
            deliverResult(presenter);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        presenter = factory.createPresenter();
        Log.d(tag, "presenter created");
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Finds the screen's loader again, or starts one whose presenter the factory makes. At each
     * start of the screen the presenter is handed to onLoaded, then attached to the view with the
     * view's arguments.
     */
    public static <P extends BasePresenter<V>, V extends BaseView> void init(final Context context, LoaderManager manager,
            final String tag, final Func0<PresenterFactory<P>> factory, final V view, final Action1<P> onLoaded) {
        manager.initLoader(101, null, new LoaderManager.LoaderCallbacks<P>() {
            @Override
            public Loader<P> onCreateLoader(int id, Bundle args) {
                return new PresenterLoader<>(context, factory.call(), tag);
            }

            @Override
            public void onLoadFinished(Loader<P> loader, P presenter) {
                onLoaded.call(presenter);
                presenter.attachView(view, view.createPresenterArgs());
            }

            @Override
            public void onLoaderReset(Loader<P> loader) {
            }
        });
    }
}
