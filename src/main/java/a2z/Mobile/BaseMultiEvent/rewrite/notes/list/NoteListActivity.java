/*
 * Hosts the notes list screen. onCreate puts a NotesFragment for the current event into the
 * coordinator container, onResume shows the floating action button, and tapping that button opens
 * NoteActivity. Screen views go to two analytics trackers with a fixed category and label.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.ScreenTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Activity to display all notes (booth, session, and plain).
 */
public class NoteListActivity extends AbsDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (parentToolbar != null) {
            parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);
        }

        NotesFragment notesFragment = NotesFragment.newInstance(getEventId());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added only when none with this tag exists. After recreation the fragment
        // manager restores the earlier one, so adding again would stack a second list.
        if (fm.findFragmentByTag("note_list_fragment") == null) {
            ft.replace(R.id.parent_coordinator, notesFragment, "note_list_fragment");
            ft.commit();
        }
        setupContent();
    }

    private void setupContent() {
        fixFabZOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posting runs the show call from the button's message queue after resume returns, rather
        // than inside it.
        getFab().post(this::onLoginStarted);
    }

    void onLoginStarted() {
        getFab().show();
    }

    @Override
    public void onPrimaryActionClick() {
        // Opens NoteActivity with no extras, unlike the fragment's openNoteDetail, which passes
        // the tapped item.
        startActivity(new Intent(this, NoteActivity.class));
        overridePendingTransition(R.anim.grow_fade_in_from_bottom, R.anim.shrink_fade_out_from_bottom);
    }

    @Override
    protected void trackScreenView() {
        // The referrer comes from the launching intent when it has one; otherwise an empty string
        // is sent.
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEvent2.builder()
                .setAction("Load")
                .setCategory("MyNotes")
                .setLabel("MyNotes")
                .setReferrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                .build()
        );
        ScreenTracker.getInstance().logEvent("Notes", "VIEWNOTES", "MyNotes", 0, 0, 0, "MyNotes");
    }

}
