/*
 * Stores a database and two preference objects and, on each createPresenter call, builds a new
 * MyExhibitorsPresenter from them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * Holds the database and preferences until the presenter is built.
 */
public class MyExhibitorsPresenterFactory implements PresenterFactory<MyExhibitorsPresenter> {

    private final BriteDatabase database;
    /**
     * favoritePrefs and visitedPrefs share a type, so only the parameter order keeps them apart on
     * the way into the presenter.
     */
    private final SharedPreferences favoritePrefs;
    private final SharedPreferences visitedPrefs;

    public MyExhibitorsPresenterFactory(BriteDatabase database,
                                        SharedPreferences favoritePrefs,
                                        SharedPreferences visitedPrefs) {
        this.database = database;
        this.favoritePrefs = favoritePrefs;
        this.visitedPrefs = visitedPrefs;
    }

    @Override
    public MyExhibitorsPresenter createPresenter() {
        return new MyExhibitorsPresenter(database, favoritePrefs, visitedPrefs);
    }
}
