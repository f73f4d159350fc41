package a2z.Mobile.BaseMultiEvent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the detail screens (session, exhibitor, press release bodies).
 */
public class DetailWebView2 extends WebView {

    public DetailWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
