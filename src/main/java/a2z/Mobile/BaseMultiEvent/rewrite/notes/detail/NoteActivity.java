/*
 * onCreate picks one of three modes (a session note, a booth note or a personal note) from the
 * NoteItem extra and fills the inputs, and save() repeats the same choice to write. Session and
 * booth notes are written to their event-database rows, and personal notes to the
 * preference-backed note store. On success the activity returns RESULT_OK with "updated" and
 * finishes; on an IOException it shows a toast and stays open.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PersonalNoteStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PersonalNote;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.Event2591.R;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.util.UUID;

/**
 * Adds or edits one note. Extra "note_item" names the saved note of a session or a booth, or a
 * personal note; without it a new personal note is written. Save stores it and returns "updated".
 */
public class NoteActivity extends BaseActivity {

    /**
     * Null without the extra, which means a new personal note.
     */
    private NoteItem noteItem;
    private EditText title;
    private EditText text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        setSupportActionBar((Toolbar) findViewById(R.id.note_toolbar));
        title = (EditText) findViewById(R.id.note_title_input);
        text = (EditText) findViewById(R.id.note_text_input);

        noteItem = getIntent().getParcelableExtra("note_item");
        // A session's or a booth's note is titled by its session or booth; only personal notes
        // have a title of their own.
        if (noteItem != null && noteItem.getSession() != null) {
            setTitle(noteItem.getSession().getTitle());
            title.setVisibility(View.GONE);
            text.setText(noteItem.getSession().getSavedNote());
        } else if (noteItem != null && noteItem.getBooth() != null) {
            setTitle(noteItem.getBooth().getExhibitorName());
            title.setVisibility(View.GONE);
            text.setText(noteItem.getBooth().getSavedNote());
        } else {
            // This branch also covers an item with neither session nor booth, which is then read
            // as a personal note with its title input shown.
            setTitle(R.string.note_screen_title);
            if (noteItem != null) {
                title.setText(noteItem.getNote().getTitle());
                text.setText(noteItem.getNote().getContent());
            }
        }
        findViewById(R.id.note_save).setOnClickListener(v -> save());
    }

    void save() {
        // The title input is read only for personal notes, in savePersonalNote.
        String note = text.getText().toString();
        try {
            if (noteItem != null && noteItem.getSession() != null) {
                updateSavedNote("Session", "SessionID = ?", noteItem.getSession().getSessionId(), note);
            } else if (noteItem != null && noteItem.getBooth() != null) {
                updateSavedNote("Booth", "BoothID = ?", noteItem.getBooth().getBoothId(), note);
            } else {
                savePersonalNote(note);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Note could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // The result is set only after the write returned without an exception.
        setResult(RESULT_OK, new Intent().putExtra("updated", true));
        finish();
    }

    private void updateSavedNote(String table, String where, int id, String note) throws IOException {
        // The same values are written to whichever table is passed, the Session table or the Booth
        // table.
        ContentValues values = Session.Marshal.create().savedNote(note).toContentValues();
        // An IOException from opening the database reaches save(). The rows are matched on the id
        // given as the single selection argument, and the update count is not read.
        EventDatabaseManager.getInstance(this).getDatabase(getEventId())
                .update(table, values, where, String.valueOf(id));
    }

    /** An edited note replaces the stored one under its own id and creation time. */
    private void savePersonalNote(String content) {
        SharedPreferences preferences = PreferenceStore.getInstance(this).getPreferences(getEventId());
        // One timestamp serves as the edited time and, for a new note, as the created time.
        long now = System.currentTimeMillis();
        PersonalNote old = noteItem != null ? noteItem.getNote() : null;
        if (old != null) {
            // The stored note is removed before its replacement is saved under the same uuid.
            PersonalNoteStore.getInstance().deleteNote(preferences, old);
        }
        // For example, a new note gets a random UUID with created equal to edited equal to now,
        // while a note created at T keeps its uuid and T and gets edited set to now.
        PersonalNoteStore.getInstance().saveNote(preferences, PersonalNote.builder()
                .setUuid(old != null ? old.getUuid() : UUID.randomUUID())
                .setTitle(title.getText().toString())
                .setContent(content)
                .setCreatedTime(old != null ? old.getCreatedTime() : now)
                .setEditedTime(now)
                .build());
    }
}
