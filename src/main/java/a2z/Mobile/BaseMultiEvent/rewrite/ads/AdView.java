package a2z.Mobile.BaseMultiEvent.rewrite.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterViewFlipper;

/**
 * Rotates the event's ads (an AdPagerAdapter), one every flip interval.
 */
public class AdView extends AdapterViewFlipper {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
