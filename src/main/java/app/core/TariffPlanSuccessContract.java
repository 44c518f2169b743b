/*
 * Interfaces of the plan-change success screen. The presenter exposes the current and new plans,
 * the product, a date and a title, and the router opens one screen.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

import org.joda.time.DateTime;

public final class TariffPlanSuccessContract {
    public interface TariffPlanSuccessPresenter extends InputContracts.InputView<TariffPlanSuccessView> {
        OfferPlan getCurrentPlan();

        OfferPlan getNewPlan();

        Product getProduct();

        DateTime getDate();

        String getTitle();
    }

    public interface TariffPlanSuccessRouter extends ScreenRouter {
        void openScreen();
    }
}
