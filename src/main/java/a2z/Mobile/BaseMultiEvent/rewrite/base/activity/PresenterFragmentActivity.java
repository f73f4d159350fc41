package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterLoader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

/**
 * Same loader-held presenter as PresenterActivity, on top of the toolbar setup in
 * BaseToolbarActivity.
 */
public abstract class PresenterFragmentActivity<P extends BasePresenter<V>, V extends BaseView> extends BaseToolbarActivity {
	private BasePresenter<V> presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An existing loader with this id is reused, so createPresenterFactory runs only when no loader
		// exists yet.
		getSupportLoaderManager().initLoader(101, null, new LoaderManager.LoaderCallbacks<P>() {
			@Override
			public Loader<P> onCreateLoader(int id, Bundle args) {
				return new PresenterLoader<>(PresenterFragmentActivity.this, createPresenterFactory(), getScreenName());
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
	 * Subclasses must implement V. The unchecked cast defers any mismatch to where V is used.
	 */
	protected V asView() {
		return (V) this;
	}

	protected abstract void onPresenterCreated(P presenter);

	protected abstract PresenterFactory<P> createPresenterFactory();
}
