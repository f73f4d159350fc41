/*
 * Makes a fresh presenter whenever PresenterLoader loads without one.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.presenter;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;

public interface PresenterFactory<P extends BasePresenter> {

    P createPresenter();
}
