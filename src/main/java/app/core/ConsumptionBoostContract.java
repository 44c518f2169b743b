/*
 * Groups the three MVP roles of a consumption item that can be boosted. View2 exposes the item's
 * product, consumption, group type and source, and takes the display values a presenter computes.
 * Presenter reacts to view attach and detach, boost clicks and free add-on selection. Callbacks
 * open the bottom sheets for boosting, payment, management, details and free add-ons.
 * ConsumptionActionType records which kind of action the item's button stands for.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.Consumption;
import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionGroup;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.ExtraData;

public final class ConsumptionBoostContract {

    /**
     * BoostConsumptionPresenter assigns BOOST when it decides to show the action button.
     */
    public enum ConsumptionActionType {
        BOOST,
        MANAGE
    }

    /**
     * Routing side of the contract, where each method opens one bottom sheet from the data handed
     * to it.
     */
    public interface Callbacks extends MvpRouter {

        void openBoostSheet(String title,
                            Product product,
                            ConsumptionGroup.Type groupType,
                            Consumption consumption,
                            ServicePrivilege source);

        void openPaymentSheet(String title, Product product, String iptvCode, boolean isInboxOrigin);

        void openManageSheet(Product product,
                             ConsumptionGroup.Type groupType,
                             ServicePrivilege source,
                             boolean isShowBoostVisible);

        void openDetailsSheet(String title, DetailedProduct product);

        void openFreeAddonSheet(Product product,
                                ServicePrivilege source,
                                ExtraData freeAddon);
    }

    public interface Presenter extends MvpPresenter {

        boolean isBoostAvailable();

        void onBoostClicked();

        void onViewAttached();

        void onFreeAddonSelected(ExtraData freeAddon, Product product, ServicePrivilege source);

        void onViewDetached();

    }

    /**
     * The four getters supply the data a presenter reads, and the setters receive the values it
     * derives.
     */
    public interface View2 extends MvpView<Presenter> {

        void setupROR();

        Product getProduct();

        Consumption getConsumption();

        ConsumptionGroup.Type getGroupType();

        ServicePrivilege getSource();

        void setProgress(float percentage, boolean isAnimated);

        void setTitle(CharSequence title);

        void setActiveTransfersCount(Integer count);

        void setUnlimited(boolean isUnlimited);

        /**
         * Value and unit arrive separately; BoostConsumptionPresenter passes the remaining amount
         * and its localized unit.
         */
        void setCurrentValue(CharSequence value, CharSequence unit);

        void setMaxValue(CharSequence value);

        void setMaxValueWithoutDelimiter(CharSequence value);

        void setLastUpdateExpiryAndRefill(CharSequence text);

        void setLastUpdateVisibility(boolean isVisible);

        void setActionButtonVisibility(boolean isVisible);

        void setActionButtonText(CharSequence labelText);

        /**
         * BoostConsumptionPresenter always passes the same accent constant here.
         */
        void setAccentColor(int color);

        void setActiveBackground(boolean isActive);

        void setFreeAddonView(ExtraData freeAddon, CharSequence price, CharSequence status, CharSequence activationDate);

        /**
         * BoostConsumptionPresenter calls this with type 1 and with the unlimited flag taken from
         * the consumption's maximum.
         */
        void setType(int type, boolean isUnlimited);

        void setSeekBarColor(int id);

        void setupRoamingDetails();

        void setMagentaBonusView();

        void hideRoamingDetails();

        void setupPercentageForRoamingDetails();

        boolean isInteractive();

        void setActionEnabled(boolean isEnabled);

    }
}
