/*
 * Reads the product by its "productid" extra and then its booth, and shows the name, the exhibitor
 * name as subtitle and the description through the parent's showItem.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail.ItemDetailActivity;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * One product ("productid"): its name, its exhibitor's booth and its description.
 */
public class ProductDetailActivity extends ItemDetailActivity {

    @Override
    protected void loadItem(BriteDatabase database) {
        // A missing extra defaults to id 0, which is queried like any other id; when no row
        // matches, the result is null and the not-found screen is shown.
        Product product = queryOne(database, "Product", "SELECT * FROM Product WHERE ProductID = ?", Product.MAPPER,
                getIntent().getIntExtra("productid", 0));
        if (product == null) {
            showNotFound();
            return;
        }
        Booth booth = queryBooth(database, product.getBoothId());
        showItem(product.getName(), booth == null ? null : booth.getExhibitorName(), product.getDescription(), booth);
    }
}
