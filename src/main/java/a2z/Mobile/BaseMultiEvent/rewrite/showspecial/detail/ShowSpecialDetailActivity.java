/*
 * Fills the shared detail screen with one show special, taken from the intent or queried by id,
 * together with its exhibitor's booth, or shows the not-found state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail.ItemDetailActivity;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * One show special: its title, its exhibitor's booth and its description. Opened with
 * "showspecial" (the list) or "ssid" (a content link).
 */
public class ShowSpecialDetailActivity extends ItemDetailActivity {

    @Override
    protected void loadItem(BriteDatabase database) {
        // A parcelled special from the list wins over "ssid"; with neither extra the query looks
        // up SSID 0.
        ShowSpecials special = getIntent().hasExtra("showspecial")
                ? (ShowSpecials) getIntent().getParcelableExtra("showspecial")
                : queryOne(database, "ShowSpecials", "SELECT * FROM ShowSpecials WHERE SSID = ?", ShowSpecials.MAPPER,
                        getIntent().getIntExtra("ssid", 0));
        if (special == null) {
            // Returns before the booth lookup, which needs the special's booth id.
            showNotFound();
            return;
        }
        Booth booth = queryBooth(database, special.getBoothId());
        showItem(special.getTitle(), special.getExhibitorName(), special.getDescription(), booth);
    }
}
