/*
 * Groups the interfaces for the tariff-change summary step. These are a router that closes the
 * step or opens upgrade confirmation, a screen view typed on TariffChangeSummaryView,
 * TariffChangeSummaryView itself, and an interactor that sends the upgrade request. The interactor
 * runs the request, passes failures to showError, applies getTransformer and delivers successes to
 * showUpgradeResult.
 */
package app.core;

import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

import java.util.List;

import org.joda.time.DateTime;

public final class TariffChangeSummaryContract {

    public static interface TariffChangeSummaryRouter extends MvpRouter {
        void close();

        void openUpgradeConfirmation(String text, OfferPlan planToUpgrade,
                                     OfferPlan newPlan, DateTime date, DetailedProduct detailedProduct);
    }

    public static interface TariffChangeSummaryScreenView extends MvpView<TariffChangeSummaryView> {
        void clearSelection();

        ErrorDialog getAdapter();

        String getCurrentTariffName();

        OfferPlan getCurrentOfferPlan();

        CharSequence getPriceText();

        DetailedProduct getProduct();

        TariffChangeSummaryTermsAndConditionView getTermsAndConditionView();

        String getNewTariffName();

        OfferPlan getNewOfferPlan();

        String getEffectiveDate();

        void setUnreadCount(int count);

        void setButtonEnabled(boolean enabled);

        void setLoading(boolean loading);

        void setStep(int step);

        void showOption(ListItem item);

        CharSequence formatPrice(boolean flag);

        void showOptions(List<ListItem> list);
    }

    public static interface TariffChangeSummaryView extends MvpPresenter,
            TariffChangeSummaryTermsAndConditionView.TermsAndConditionListener {

        void hideProgress();

        boolean isLoading();

        boolean isUpgradeInProgress();

        /**
         * Called by UpgradeResponseConsumer when the upgrade call succeeds.
         */
        void showUpgradeResult(UpgradeTariffResponse response);

        /**
         * Called from doOnError, before the error continues further down the chain.
         */
        void showError(Throwable throwable);

        /**
         * Read on every upgradeTariff call and applied with compose; returning null makes that
         * call throw a NullPointerException before anything is subscribed.
         */
        ResultTransformer<UpgradeTariffResponse> getTransformer();
    }

    public static interface TariffChangeSummaryPresenterContract extends BaseInteractor<TariffChangeSummaryView> {

        /**
         * In TariffChangeSummaryPresenter the outcome reaches the view only through
         * showUpgradeResult or showError; nothing is returned to the caller.
         */
        void upgradeTariff(UpgradeTariffRequest upgradeTariffRequest);
    }
}
