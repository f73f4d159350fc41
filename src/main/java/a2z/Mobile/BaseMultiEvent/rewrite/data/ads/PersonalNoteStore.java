/*
 * Persists personal notes as JSON strings in a SharedPreferences string set under
 * "personal_notes", using the application's JSON converter. saveNote and deleteNote each decode
 * the whole set, change it and write it back with apply(), while getNotes and observeNotes only
 * decode. Callers supply the preferences, so the store itself holds no state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PersonalNote;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

public class PersonalNoteStore {
    private static PersonalNoteStore instance = new PersonalNoteStore();

    public static PersonalNoteStore getInstance() { return instance; }

    private PersonalNoteStore() { }

    public boolean saveNote(SharedPreferences prefs, PersonalNote note) {
        Set<PersonalNote> saved = new LinkedHashSet<>();
        // Copied into a new set because the set returned by getStringSet must not be modified in
        // place.
        Set<String> savedSerialized = new HashSet<>(prefs.getStringSet("personal_notes",
                new LinkedHashSet<String>()));

        for (String serialized : savedSerialized) {
            saved.add(A2zApplication.getInstance().getJsonConverter().fromJson(serialized, PersonalNote.class));
        }

        boolean replaced = false;

        // Whether a note already exists depends on PersonalNote.equals and hashCode. Removing and
        // then adding stores the given note's contents in place of the equal one.
        if (saved.contains(note)) {
            saved.remove(note);
            saved.add(note);
            replaced = true;

            savedSerialized.clear();

            for (PersonalNote toSave : saved) {
                savedSerialized.add(A2zApplication.getInstance().getJsonConverter().toJson(toSave, PersonalNote.class));
            }

            prefs.edit().putStringSet("personal_notes", savedSerialized).apply();
        } else {
            // Existing strings are kept and every note is serialized again, and identical JSON
            // collapses into one entry in the string set.
            saved.add(note);

            for (PersonalNote toSave : saved) {
                savedSerialized.add(A2zApplication.getInstance().getJsonConverter().toJson(toSave, PersonalNote.class));
            }

            prefs.edit().putStringSet("personal_notes", savedSerialized).apply();
        }

        // true means an existing note was overwritten, and false means a new one was added.
        return replaced;
    }

    public boolean deleteNote(SharedPreferences prefs, PersonalNote note) {
        Set<PersonalNote> saved = new LinkedHashSet<>();
        Set<String> savedSerialized = new HashSet<>(prefs.getStringSet("personal_notes",
                new LinkedHashSet<String>()));

        for (String serialized : savedSerialized) {
            saved.add(A2zApplication.getInstance().getJsonConverter().fromJson(serialized, PersonalNote.class));
        }

        boolean deleted = false;

        // An unknown note leaves the preferences untouched and returns false.
        if (saved.contains(note)) {
            saved.remove(note);
            deleted = true;

            savedSerialized.clear();

            for (PersonalNote toSave : saved) {
                savedSerialized.add(A2zApplication.getInstance().getJsonConverter().toJson(toSave, PersonalNote.class));
            }

            prefs.edit().putStringSet("personal_notes", savedSerialized).apply();
        }

        return deleted;
    }

    public List<PersonalNote> getNotes(SharedPreferences prefs) {
        List<PersonalNote> savedNotes = new ArrayList<>();
        Set<String> savedSerialized = prefs.getStringSet("personal_notes",
                new LinkedHashSet<String>());

        // Order follows the stored set's iteration, not the order in which notes were saved.
        for (String serialized : savedSerialized) {
            savedNotes.add(A2zApplication.getInstance().getJsonConverter().fromJson(serialized, PersonalNote.class));
        }

        return savedNotes;
    }

    public Observable<List<PersonalNote>> observeNotes(final SharedPreferences prefs) {
        // getNotes runs once when this is called, so the observable emits that snapshot and does
        // not follow later changes.
        return Observable.just(getNotes(prefs));
    }
}
