/*
 * Groups the interactor, presenter, view and router interfaces of the offers screen. The Impl
 * classes implement these interfaces and call each other only through them.
 */
package app.core;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;

public final class MagentaOffersContracts {
    public interface MagentaOffersInteractor extends BaseInteractor<MagentaOffersPresenter> {
    }

    public interface MagentaOffersPresenter extends MvpPresenter {
        String getPlanName();

        /**
         * The interactor applies this transformer to its campaign fetch before the response is
         * split into single offers.
         */
        ErrorTransformer<MagentaOfferDetailResponse> observeCloseAction();

        void onLoadError(Throwable th);

        /**
         * Receives the list already sorted by the interactor, with new offers last.
         */
        void showOffers(List<MagentaOffer> list);

        void openNextScreen();

        /**
         * In MagentaOffersPresenterImpl, true shows the loader and disables the view.
         */
        void setLoading(boolean loading);
    }

    public interface MagentaOffersView extends MvpView<MagentaOffersPresenter> {
        String getOfferCode();

        IMagentaUpgrade.MagentaOfferEligibility getMagentaOfferEligibility();

        void addWidget(MagentaOffersWidget magentaOffersWidget);

        void setEnabled(boolean enabled);

        IMagentaUpgrade.Type getMagentaUpgradeType();

        String getProductOfferId();

        String getUserPartyId();

        void showLoading(boolean isLoading);
    }

    public interface MagentaOffersRouter extends MvpRouter {
        /**
         * The string is the stored description of a new offer and may be null.
         */
        void openOfferSummary(UpgradeRequest upgradeRequest, String str);

        MagentaOffersWidget createOfferWidget(MagentaOffer magentaOffer);

        void openServicesEligibility(UpgradeRequest upgradeRequest, String str);
    }
}
