package a2z.Mobile.BaseMultiEvent.rewrite.web;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Shows the web page of the "url" extra, or of the navigation entry's value, under the "title"
 * extra when one is given.
 */
public class ContentPageActivity extends WebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }
        String url = getIntent().hasExtra("url") ? getIntent().getStringExtra("url")
                : getCurrentNavigation() != null ? getCurrentNavigation().getValue() : null;
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }
}
