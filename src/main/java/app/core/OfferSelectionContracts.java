/*
 * Interfaces of the offer-selection screen. MagentaOfferSelectionInteractorImpl drives the
 * presenter side through the methods below.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;

public final class OfferSelectionContracts {
    public interface OfferSelectionInteractor extends BaseInteractor<OfferSelectionPresenter> {
        /**
         * In MagentaOfferSelectionInteractorImpl, this fetches details for the selection, clears
         * the banner cache, and reports the response through showOffer.
         */
        void selectOffer(UpgradeBase serviceSelection);

        /**
         * In MagentaOfferSelectionInteractorImpl, this sends a delete request and clears the
         * banner cache after it completes.
         */
        void loadOffers(UpgradeBase serviceSelection);
    }

    public interface OfferSelectionPresenter extends MvpPresenter {
        /**
         * Raw type. The interactor casts the result to a CompletableTransformer and applies it to
         * the loadOffers chain.
         */
        ErrorTransformer observeCards();

        void showLoading();

        void reload();

        void showOffer(MagentaUpgradeRequestResponse response);

        /**
         * Applied to the selectOffer Single before SelectionResultConsumer subscribes.
         */
        ErrorTransformer<MagentaUpgradeRequestResponse> observeSelectedOffer();

        /**
         * Receives errors from both interactor chains on the main thread, through
         * PresenterErrorConsumer.
         */
        void showError(Throwable th);

        /** The upgrade was ordered: the success screen follows. */
        void hideLoading();
    }

    public interface OfferSelectionRouter extends MvpRouter {
        MagentaOffersWidget createWidget(String str);

        void openUpgradeSuccess(MagentaUpgradeRequestResponse response, IMagentaUpgrade.Type type);

        MagentaServiceWidget createServicesWidget(UpgradeRequest upgradeRequest);

        MagentaServiceWidget createServicesListWidgetWithServices(UpgradeRequest upgradeRequest, List<UpgradeService> list);
    }

    public interface OfferSelectionView extends MvpView<OfferSelectionPresenter> {
        void addCard(View view);

        List<UpgradeService> getServices();

        void addService(UpgradeService upgradeService);

        void setEnabled(boolean enabled);

        String getOfferCode();

        IMagentaUpgrade.MagentaOfferEligibility getMagentaOfferEligibility();

        UpgradeRequest getUpgradeRequest();

        void showLoading(boolean isLoading);

        UpgradeRequest getMagentaUpgradeRequest();

        String getOfferDescription();

        List<UpgradeService> getServicesEligibilityList();

        void showServiceDetails(UpgradeService upgradeService);
    }
}
