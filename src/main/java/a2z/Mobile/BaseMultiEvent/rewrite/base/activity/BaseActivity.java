package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mikepenz.iconics.IconicsDrawable;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: the event it shows, the server's messages, the theme colour helpers and
 * the subscriptions that end with the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreenView();
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    /** Reports the screen's load to analytics; screens that report one override it. */
    protected void trackScreenView() {
    }

    /**
     * The event this screen shows: the id the launching intent names (a push notification names
     * it "targetEventId"), else the event the user opened last.
     */
    public String getEventId() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("chirpe_event_id")) {
            return intent.getStringExtra("chirpe_event_id");
        }
        if (intent != null && intent.hasExtra("targetEventId")) {
            return intent.getStringExtra("targetEventId");
        }
        return PreferenceStore.getInstance(this).getString("chirpe", "current_event_id");
    }

    /** The server's text for a message id, in the event's language. */
    public String getLocalizedString(int messageId) {
        return MessageFormatter.getInstance(this).getMessage(messageId);
    }

    public int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /** The white home icon of the toolbar's home item. */
    public Drawable getFab2Icon() {
        return new IconicsDrawable(this, "faw-home").color(Color.WHITE).actionBar();
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
