package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterLoader;

import android.os.Bundle;

/**
 * A drawer screen driven by a presenter that a PresenterLoader keeps across configuration
 * changes, as PresenterActivity does for the screens without a drawer. The presenter is attached
 * at each start and detached at each stop.
 */
public abstract class BaseMvpActivity<P extends BasePresenter<V>, V extends BaseView> extends AbsDrawerActivity {
	private P presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PresenterLoader.init(this, getSupportLoaderManager(), getClass().getSimpleName(),
				this::createPresenterFactory, (V) this, this::onPresenterLoaded);
	}

	private void onPresenterLoaded(P loaded) {
		presenter = loaded;
		onPresenterCreated(loaded);
	}

	@Override
	protected void onStop() {
		if (presenter != null) {
			presenter.detachView();
		}
		super.onStop();
	}

	protected abstract PresenterFactory<P> createPresenterFactory();

	protected abstract void onPresenterCreated(P presenter);
}
