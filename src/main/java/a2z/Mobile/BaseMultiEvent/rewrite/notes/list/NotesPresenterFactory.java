/*
 * Captures the database and preferences when constructed, so that each createPresenter call builds
 * a fresh NotesListPresenter over the same two objects.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Holds the event database and preferences until the presenter is built.
 */
class NotesPresenterFactory implements PresenterFactory<NotesListPresenter> {
    private final BriteDatabase database;
    private final SharedPreferences preferences;

    NotesPresenterFactory(BriteDatabase database, SharedPreferences preferences) {
        this.database = database;
        this.preferences = preferences;
    }

    @Override
    public NotesListPresenter createPresenter() {
        // Returns a new presenter on every call, and the factory keeps no reference to the
        // presenters it makes.
        return new NotesListPresenter(database, preferences);
    }
}
