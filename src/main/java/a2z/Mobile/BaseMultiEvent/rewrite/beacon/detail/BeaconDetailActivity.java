/*
 * Shows one beacon message under the theme colour, with how long ago it was delivered when a
 * delivery log comes along. The intent carries the message under "beacon_message" and, optionally,
 * its log under "beacon_message_log". initViews reads both, paints the status bar a darker shade
 * of the toolbar colour, makes the toolbar the action bar with an up arrow, and then fills in the
 * title, the time and the body text. The body falls back to the short text when the full text is
 * empty. The up arrow finishes the screen.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseToolbarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;
import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Shows one beacon message ("beacon_message") with the time it was delivered
 * ("beacon_message_log"), as the beacon notification and the beacon list open it.
 */
public class BeaconDetailActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buzz_detail);
        // Runs after setContentView, because every lookup in initViews needs the inflated layout.
        initViews();
    }

    @Override
    protected void initViews() {
        BeaconMessage message = getIntent().getParcelableExtra("beacon_message");
        BeaconMessageLog log = getIntent().getParcelableExtra("beacon_message_log");

        int color = ThemeManager.getInstance().getColor("ThemeColor");
        // darkenColor keeps hue, saturation and alpha and scales brightness by 0.8, so a value of
        // 1.0 becomes 0.8.
        setStatusBarColor(darkenColor(color));
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        toolbar.setBackgroundColor(color);
        ButterKnife.findById(this, R.id.appbar).setBackgroundColor(color);
        ButterKnife.findById(this, R.id.expanded_titlebar).setBackgroundColor(color);
        // The toolbar must be set as the action bar first; until then getSupportActionBar has
        // nothing to return.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(message.getTitle());
        }

        ((TextView) ButterKnife.findById(this, R.id.item_title)).setText(message.getTitle());
        // BeaconAlertReceiver opens this screen with the message alone, so then there is no
        // delivery time to show.
        if (log != null) {
            // DateTimeEntered holds epoch seconds.
            ((TextView) ButterKnife.findById(this, R.id.item_subtitle)).setText(
                    DateUtils.getRelativeTimeSpanString(Long.parseLong(log.getDateTimeEntered()) * 1000L));
        }
        ((TextView) ButterKnife.findById(this, R.id.buzz_message)).setText(
                TextUtils.isEmpty(message.getText()) ? message.getShortText() : message.getText());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nothing here reacts as the app bar collapses or expands.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }
}
