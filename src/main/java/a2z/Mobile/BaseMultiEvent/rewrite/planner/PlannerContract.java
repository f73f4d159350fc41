package a2z.Mobile.BaseMultiEvent.rewrite.planner;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

/**
 * PlannerBaseView extends BasePresenter, so it is implemented by the presenter, not by the
 * activity.
 */
public interface PlannerContract {
  interface PlannerBaseView extends BasePresenter {

  }
  interface PlannerView extends BaseView {
    void setupTabs(String[] visibleTabs);

    void hideTabs();

    void setToolbarSubtitle(String slug);

    void openAppointment(Appointment appointment);
  }
}
