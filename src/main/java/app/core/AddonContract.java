package app.core;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;

/**
 * The add-on activation screens (BaseActivateAddonActivity and its screens): the product and the
 * offer they were opened with, the offer's plan, and the confirmed purchase.
 */
public interface AddonContract {

    interface View<P> extends MvpView<P> {
        OfferGroupsInfo.Type getOfferGroupInfoType();

        String getProductType();

        boolean isActivateAddon();

        String getProductId();

        void setProductId(String productId);

        String getAddonId();

        Product getProduct();

        void showProduct(Product product);

        /** The offer being activated; null until it is known. */
        Offer getOffer();

        /** The chosen plan of a subscription offer; null before a choice. */
        Plan getSelectedPlan();

        String getAnalyticsCategory();

        void showOffer(Offer offer);

        void showProgress();

        void showContent();

        void showConfirmationDialog(ProductCategory category, String offerName, String addonId, String addonName, String serviceName,
                                    Price price, BillingPeriod billingPeriod, ActivationType activationType, String tvServiceName,
                                    boolean usePriceText, CharSequence priceText, Plan plan);

        boolean isDeepLink();

        String getCategoryName();

        ProductCategory getCategory();

        void updatePurchaseButtonForActivationType();

        void showErrorDialog(String message);
    }

    interface Presenter extends MvpPresenter {
        /** The purchase button's text for the offer's activation type. */
        int getPurchaseButtonTextRes(ActivationType activationType);

        void onBackPressed();

        void onPurchaseClicked();

        void activateAddon(String addonId, Price price, Plan plan);
    }
}
