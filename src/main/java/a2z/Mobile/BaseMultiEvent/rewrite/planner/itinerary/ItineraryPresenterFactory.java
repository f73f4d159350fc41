/*
 * Builds ItineraryPresenter instances from the event database and two preference stores captured
 * at construction. createPresenter, the PresenterFactory entry point, delegates to
 * createItineraryPresenter. Every presenter from one factory therefore shares the same database
 * and preferences.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import android.content.SharedPreferences;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

public class ItineraryPresenterFactory implements PresenterFactory {

    private final BriteDatabase database;
    private final SharedPreferences sessionPrefs;
    private final SharedPreferences itineraryPrefs;

    @Override
    public BasePresenter createPresenter() {
        return createItineraryPresenter();
    }

    public ItineraryPresenterFactory(BriteDatabase database, SharedPreferences sessionPrefs, SharedPreferences itineraryPrefs) {
        this.database = database;
        this.sessionPrefs = sessionPrefs;
        this.itineraryPrefs = itineraryPrefs;
    }

    public ItineraryPresenter createItineraryPresenter() {
        return new ItineraryPresenter(database, sessionPrefs, itineraryPrefs);
    }
}
