/*
 * Defines the planner MVP pair: the presenter adds nothing beyond BasePresenter, while the view
 * builds tabs from tab codes, can hide the tab bar, set a toolbar subtitle and open an
 * appointment.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

/**
 * The planner screen (PlannerView) and its presenter.
 */
public interface PlannerContract {
  interface Presenter extends BasePresenter {

  }
  interface PlannerView extends BaseView {
    void setupTabs(String[] visibleTabs);

    void hideTabs();

    void setToolbarSubtitle(String slug);

    void openAppointment(Appointment appointment);
  }
}
