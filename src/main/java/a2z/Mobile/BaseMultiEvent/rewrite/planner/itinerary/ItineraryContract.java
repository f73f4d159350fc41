/*
 * Defines the calls between the itinerary presenter and its screen. The presenter writes favourite
 * changes; the view gets whole lists, single-row replacements and removals by position, the
 * loading state and scroll restoration.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

import java.util.List;

public interface ItineraryContract {
    interface PresenterContract extends BasePresenter<ViewContract> {
        /**
         * position is the adapter row of the toggled session, carried through so the result
         * updates that same row.
         */
        void setFavorite(Session session, boolean favorite, int position);
    }

    interface ViewContract extends BaseView {
        void setRefreshing(boolean refreshing);

        void showItems(List<ItineraryItem> items);

        void addItem(ItineraryItem item, int position);

        void removeItemAt(int position);

        void showEmptyState();

        void notifyDataChanged();

        void restoreScrollPosition();
    }
}
