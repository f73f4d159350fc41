/*
 * Declares the MVP pair for the event list: the view takes event lists with a current-event flag,
 * single events with a launch flag, and loading state, while the presenter takes search,
 * single-event, refresh, upcoming-event and launch-reset requests.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import java.util.List;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;

interface EventListContract {

    interface EventListPresenter extends BasePresenter<EventListView> {

        void search(String searchQuery);

        void loadEvent(String eventId);

        void refresh();

        void showUpcomingEvent();

        void resetLaunch();
    }

    interface EventListView extends BaseView {

        void showEvents(List<ChirpeEvent> events, boolean currentEvent);

        void showEvent(ChirpeEvent chirpeEvent, boolean launch);

        void setLoading(boolean loading);
    }
}
