package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

/**
 * The product screen's tabs and their presenter: all products and the product types (tabs named
 * by message ids), or the products of one type.
 */
public interface ProductTypeContract {

    interface View extends BaseView {
        void clearProducts();

        /** One tab per type name, listing that type's products. */
        void showTypes(String[] typeNames, ProductType productType);

        void setTitle(String title);

        /** One tab per message id: 6227 all products (of productType, when given), 6228 the types. */
        void showTypeProducts(int[] tabIds, ProductType productType);

        void selectProduct(int tabId);

        void scrollTo(int position);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
