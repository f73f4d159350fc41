/*
 * Hands each emitted list of events to the presenter's showResults, so the presenter can subscribe
 * itself to an event stream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import java.util.List;

import rx.functions.Action1;

final class EventListConsumer implements Action1<List<ChirpeEvent>> {
    private final EventListPresenterImpl presenter;

    private EventListConsumer(EventListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Instances come only from this factory method.
     */
    public static Action1<List<ChirpeEvent>> forPresenter(EventListPresenterImpl presenter) {
        return new EventListConsumer(presenter);
    }


    @Override
    public void call(List<ChirpeEvent> events) {
        presenter.showResults(events);
    }
}
