package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;

/**
 * Holds the MVP interfaces for the offer selection screen.
 */
public final class OfferSelectionContracts {
    public interface OfferSelectionInteractor extends BaseInteractor<OfferSelectionPresenter> {
        /**
         * Fetches service details, clears the banner cache, then calls showOffer.
         */
        void selectOffer(ServiceSelection serviceSelection);

        /**
         * Sends the delete request, then clears the banner cache.
         */
        void loadOffers(ServiceSelection serviceSelection);
    }

    public interface OfferSelectionPresenter extends MvpPresenter {
        /**
         * Transformer applied to the loadOffers chain after its error handler.
         */
        ErrorTransformer observeCards();

        void showLoading();

        void reload();

        /**
         * Receives the offer after the cache has been cleared.
         */
        void showOffer(MagentaOffer2 magentaOffer2);

        /**
         * Transformer applied to the selectOffer chain after its error peek.
         */
        ErrorTransformer<MagentaOffer2> observeSelectedOffer();

        /**
         * Receives errors from both selection chains.
         */
        void showError(Throwable th);
    }

    public interface OfferSelectionRouter extends MvpRouter {
        MagentaOffersWidget createWidget(String str);

        void openUpgradeSuccess(MagentaOffer2 magentaOffer2, IMagentaUpgrade.Type type);

        BannerComponent createServicesWidget(UpgradeRequest upgradeRequest);

        BannerComponent createServicesListWidgetWithServices(UpgradeRequest upgradeRequest, List<UpgradeService> list);
    }

    public interface OfferSelectionView extends MvpView<OfferSelectionPresenter> {
        void addCard(View view);

        List<UpgradeService> getServices();

        void addService(UpgradeService upgradeService);

        void setEnabled(boolean z);

        String getOfferCode();

        IMagentaUpgrade.MagentaOfferEligibility getMagentaOfferEligibility();

        UpgradeRequest getUpgradeRequest();
    }
}
