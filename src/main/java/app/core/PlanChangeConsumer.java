/*
 * Rx success consumer that casts each value to PlanChangeDetail and shows its selected plan
 * through the interactor's presenter.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.PlanChangeDetail;

final class PlanChangeConsumer implements Consumer {
    private final TariffPlanInteractorImpl interactor;

    public PlanChangeConsumer(TariffPlanInteractorImpl tariffPlanInteractorImpl) {
        this.interactor = tariffPlanInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        // mPresenter is read at call time, not at construction.
        this.interactor.mPresenter.showOfferPlan(((PlanChangeDetail) obj).getSelectedPlan());
    }
}
