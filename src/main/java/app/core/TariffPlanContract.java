/*
 * Groups the interfaces of the tariff-plan screen. The presenter takes changePlan requests and
 * passes them to the interactor. The interactor reports back through showOfferPlan and showError,
 * and the view displays the offer plan.
 */
package app.core;

import io.reactivex.Flowable;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.CustomizeTariffDetail;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.PlanChangeDetail;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

public final class TariffPlanContract {

    public interface TariffPlanInteractor extends BaseInteractor<TariffPlanPresenter> {
        void changePlan(CustomizeTariffDetail customizeTariffDetail, String str);
    }

    public interface TariffPlanPresenter extends MvpPresenter {
        /**
         * The interactor casts this result to a SingleComposer and applies it to its change-plan
         * request.
         */
        Flowable<PlanChangeDetail> observePlanChange();

        void showError(Throwable th);

        void showOfferPlan(OfferPlan offerPlan);

        void changePlan(CustomizeTariffDetail customizeTariffDetail, String str);
    }

    public interface TariffPlanRouter extends MvpRouter {
    }

    public interface TariffPlanView extends MvpView<TariffPlanPresenter> {
        void showOfferPlan(OfferPlan offerPlan);
    }
}
