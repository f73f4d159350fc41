/*
 * Adds a loader-kept presenter to the web page screen. onCreate registers the factory with
 * PresenterLoader under the class's simple name. The loaded presenter is stored and passed to
 * subclasses through onPresenterCreated, and onStop detaches the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterLoader;

import android.os.Bundle;

/**
 * A web page screen driven by a presenter that a PresenterLoader keeps, attached at each start and
 * detached at each stop.
 */
public abstract class BaseWebActivity<P extends BasePresenter<V>, V extends BaseView> extends WebPageActivity {

    private P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // (V) this is an unchecked cast, so a subclass must itself implement V.
        PresenterLoader.init(this, getSupportLoaderManager(), getClass().getSimpleName(),
                this::createPresenterFactory, (V) this, this::onPresenterLoaded);
    }

    private void onPresenterLoaded(P loaded) {
        presenter = loaded;
        onPresenterCreated(loaded);
    }

    @Override
    protected void onStop() {
        // Null until the loader delivers a presenter, for example if the screen stops first.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onStop();
    }

    protected abstract PresenterFactory<P> createPresenterFactory();

    protected abstract void onPresenterCreated(P presenter);
}
