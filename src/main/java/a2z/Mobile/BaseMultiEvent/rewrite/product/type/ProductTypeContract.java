package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import java.util.List;

/**
 * The list of product types (with their product counts) and its presenter.
 */
public interface ProductTypeContract {

    interface View extends BaseView {
        void setLoading(boolean loading);

        /** The types could not be read. */
        void onEmpty();

        void showProductTypes(List<ProductType> productTypes);
    }

    interface Presenter extends BasePresenter<View> {
        void onStart();
    }
}
