/*
 * Groups the three interfaces of the tariff change detail flow. The presenter reads the view's
 * product, tariff id, title, premium flag and category, gets a plan selection from the router's
 * startTariffChange, attaches the view as its host, hands the selection back via setFlow, and
 * sends each chosen plan to openPlanUpgrade.
 */
package app.core;

import androidx.core.app.TaskStackBuilder;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

/**
 * Contracts of the tariff change detail screen (TariffChangeDetailActivity): the presenter it
 * calls, the screen itself and its router (TariffChangeNavigator).
 */
public final class TariffChangeDetailContract {

    /**
     * Private and empty, so the class only namespaces the nested interfaces.
     */
    private TariffChangeDetailContract() {
    }

    /** The detail screen's presenter. */
    public interface TariffChangeDetailPresenterContract extends MvpPresenter {

        /** The back press. */
        void showError();

        /** A successful result of request code 2. */
        void showContent();

        /**
         * TariffChangeDetailPresenter implements both hideLoading and showHelpUnavailable as
         * showLoading(false) on the view.
         */
        void hideLoading();

        void showHelpUnavailable();
    }

    /** The detail screen, driven by its presenter. */
    public interface TariffChangeDetailView extends MvpView<TariffChangeDetailPresenterContract>, IPlansUpgradeHostView {

        /**
         * Receives the selection the router returned, after the presenter has attached this view
         * to it as host.
         */
        void setFlow(TariffPlanSelectionContract view);

        void setProduct(IService product);

        /**
         * The presenter accepts null here and then passes a null tariff change to
         * startTariffChange.
         */
        DetailedProduct getProduct();

        boolean isOffline();

        boolean isVoice();

        String getTariffId();

        void setTariffId(String productOfferingId);

        Boolean isPremium();

        String getSummaryTitle();

        ProductCategory getCategory();

        void refreshHelp();

        void setLoading(boolean give);

        void showUnreadCount(int count);

        void setUnreadCount(int count);
    }

    /** The detail screen's router. */
    public interface TariffChangeRouter extends MvpRouter {

        /**
         * The presenter subscribes to the returned selection's plan source and reads the plan pair
         * from it.
         */
        TariffPlanSelectionContract startTariffChange(DetailedProduct product, String param, String text,
                TariffChangeContainer changeTariffProviderResponse, String extra, Boolean flag, ProductCategory productCategory);

        /**
         * The presenter passes the plan pair's first, second and third values as oldPlan,
         * newOfferPlan and effectiveDate, and null as tariffChangeProvider.
         */
        void openPlanUpgrade(DetailedProduct product, String tariffName, OfferPlan oldPlan, OfferPlan newOfferPlan,
                String effectiveDate, String tariffChangeProvider);

        void openContextualHelp(ContextualHelpItem contextualHelpItem, ContextualHelpItemType contextualHelpItemType,
                String param, String extra);

        void showHelpCenter();

        TaskStackBuilder openLiveChat(String first, String second, String third, boolean flag);
    }
}
