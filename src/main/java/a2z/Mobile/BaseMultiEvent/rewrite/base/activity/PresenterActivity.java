package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterLoader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

/**
 * The presenter comes from a PresenterLoader, so it outlives configuration changes for as long as
 * the loader is kept.
 */
public abstract class PresenterActivity<P extends BasePresenter<V>, V extends BaseView> extends BaseActivity {
	private BasePresenter<V> presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initLoader reuses an existing loader with this id, so createPresenterFactory is called only
		// when none exists yet.
		getSupportLoaderManager().initLoader(101, null, new LoaderManager.LoaderCallbacks<P>() {
			@Override
			public Loader<P> onCreateLoader(int id, Bundle args) {
				return new PresenterLoader<>(PresenterActivity.this, createPresenterFactory(), getScreenName());
			}

			@Override
			public void onLoadFinished(Loader<P> loader, P data) {
				presenter = data;
				onPresenterCreated(data);
				presenter.attachView(asView(), asView().createPresenterArgs());
			}

			@Override
			public void onLoaderReset(Loader<P> loader) {
				presenter = null;
				onDataReset();
			}
		});
	}

	@Override
	protected void onStop() {
		// The loader hands the presenter back at each start (onLoadFinished attaches it), so it is
		// detached at each stop.
		presenter.detachView();
		super.onStop();
	}

	protected String getScreenName() {
		return getClass().getSimpleName();
	}

	protected void onDataReset() {

	}

	/**
	 * Subclasses must implement V. The cast is unchecked, so a mismatch fails only where V is
	 * used.
	 */
	protected V asView() {
		return (V) this;
	}

	protected abstract PresenterFactory<P> createPresenterFactory();

	protected abstract void onPresenterCreated(P presenter);
}
