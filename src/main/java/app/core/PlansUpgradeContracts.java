/*
 * Declares the view and router that PlansUpgradeCardPresenter works with. The view supplies the
 * request, services, form, selected offer id and eligibility, and receives the card, the selected
 * service and the submit-button state. The router creates the card, and shows the upgrade options
 * while an ALTERNATE service still lacks a proposal or the upgrade offers once none does.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;

import java.util.List;

public final class PlansUpgradeContracts {

    public interface PlansUpgradeView extends MvpView<PlansUpgradeContract> {
        String getSelectedOfferId();

        UpgradeRequest getUpgradeRequest();

        ErrorDialog getForm();

        List<UpgradeService> getServices();

        void setSelectedService(UpgradeService service);

        void setSubmitEnabled(boolean isValid);

        IMagentaUpgrade.MagentaOfferEligibility getOfferEligibility();

        void setCard(IPlansUpgradeCard card);
    }

    public interface PlansUpgradeRouter extends MvpRouter {
        void showUpgradeOptions(UpgradeRequest upgradeRequest, String offerId, List<UpgradeService> services, IMagentaUpgrade.MagentaOfferEligibility offerEligibility);

        void showUpgradeOffers(UpgradeRequest upgradeRequest, String offerId, List<UpgradeService> services, IMagentaUpgrade.MagentaOfferEligibility offerEligibility);

        IPlansUpgradeCard createCard(String id, String label, String productAndPlansIds, String contactNumber);
    }
}
