/*
 * Shows the event description as a drawer screen. onCreate inflates eventinfo_layout into the
 * coordinator layout inherited from AbsDrawerActivity, finds the description TextView inside it
 * and renders the theme setting EventDescription as HTML.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class EventInfoActivity extends AbsDrawerActivity {


    TextView descriptionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout is added to the parent at once, and content is
        // searched only for the description view.
        View content = inflater.inflate(R.layout.eventinfo_layout, parentCoordinatorLayout, true);
        descriptionView = (TextView) ButterKnife.findById(content, R.id.event_description);
        descriptionView.setText(Html.fromHtml(ThemeManager.getInstance().getSetting("EventDescription")));

    }
}
