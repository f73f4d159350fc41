package a2z.Mobile.BaseMultiEvent.rewrite.web;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.util.DeepLinkIntents;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A drawer screen that shows a web page. A link to a PDF or an MP4 opens in a viewer; other links
 * open in the same view, or, with link interception on, a link to content of the event opens that
 * content's screen instead.
 */
public class WebPageActivity extends AbsDrawerActivity {

    protected WebView webView;

    private boolean interceptLinks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.web_page, parentCoordinatorLayout, true);
        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = DeepLinkIntents.buildContentIntent(url, WebPageActivity.this, true, getCurrentNavigation());
                if (intent.getType() == null) {
                    intent = interceptLinks
                            ? DeepLinkIntents.buildContentIntent(url, WebPageActivity.this, false, getCurrentNavigation())
                            : null;
                }
                if (intent != null) {
                    startActivity(intent);
                }
                return intent != null;
            }
        });
        configureWebSettings();
    }

    /**
     * Hook for the page's settings, called once the view exists; JavaScript is on by default.
     */
    protected void configureWebSettings() {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    protected void setInterceptLinks(boolean interceptLinks) {
        this.interceptLinks = interceptLinks;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Leaves the page: back to the event's home screen when the page was picked from the drawer,
     * else to the screen below.
     */
    protected void closePage(boolean animate) {
        if (isNonHomeNavigation()) {
            navigateToHome(animate);
        } else {
            finish();
        }
    }
}
