/*
 * Defines the MVP pair for the product list: the presenter adds text filtering to BasePresenter,
 * and the view can show products, clear them and toggle a loading state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;

import java.util.List;

public interface ProductListContract {
    interface ProductListPresenter extends BasePresenter<ProductListView> {
        void filter(final String query);
    }

    interface ProductListView extends BaseView {
        void showProducts(final List<Product> products);
        void clearProducts();
        void setLoading(final boolean loading);
    }
}
