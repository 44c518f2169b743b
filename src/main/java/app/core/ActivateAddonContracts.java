/*
 * Groups the interfaces that connect the add-on activation screen's view, presenter, fragment-side
 * interactor and router. AddonViewContract and AddonPresenterContract are the pair that
 * ActivateAddonPresenter and its view implement. AddonFragmentContract binds the
 * ActivateAddonInteractor calls for order submission and response to that presenter type.
 * AddonRouterContract inherits the order navigation callbacks from AddonOrderCallbacks. The nested
 * ActivateAddonPresenter interface declares the stream getters, selection state and show methods
 * that drive loading of products, add-ons and orders. The enclosing final class holds only these
 * declarations.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.CharacteristicType;
import com.meldalio.oneapp.service.data.entities.service.ConsumptionValues;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.core.data.entity.PriceDescription;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper;
import com.meldalio.oneapp.loyaltyinterface.data.Quantity;
import com.meldalio.oneapp.service.api.response.AddonsResponse;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.api.request.ProductOrderRequest;

import java.util.ArrayList;
import java.util.List;

import app.core.nek;

public final class ActivateAddonContracts {

    /**
     * Declares no members of its own, so an implementation such as AddonRouterImpl only has to
     * provide the AddonOrderCallbacks navigation and messaging methods.
     */
    public interface AddonRouterContract extends AddonOrderCallbacks {}

    /**
     * View side of the activation screen: its own methods render list items and the chosen plan,
     * while the order form accessors come from AddonOrderView.
     */
    public interface AddonViewContract extends AddonOrderView<AddonPresenterContract> {

        void showActivationScreen();

        void showItems(ArrayList<ListItem> items);

        void showPlan(Plan plan);

        /**
         * Supplies the ErrorDialog that ActivateAddonPresenter.onCreate attaches to its consent
         * form, so form errors are shown through this view.
         */
        ErrorDialog getForm();
    }

    /**
     * Empty interface that fixes the interactor's presenter type to AddonPresenterContract;
     * ActivateAddonScreen implements it.
     */
    public interface AddonFragmentContract extends ActivateAddonInteractor<AddonPresenterContract> {}

    /**
     * Presenter methods the view calls on user input. onCharacteristicChanged registers a
     * validated form field for the given characteristic, and selectOffer rebuilds the listed items
     * for an offer.
     */
    public interface AddonPresenterContract extends BaseAddonPresenterContract {

        void selectPlan(Plan plan);

        void onCharacteristicChanged(FormButton button, CharacteristicType type);

        void selectOffer(Offer offer, ConsumptionValues values);
    }


    /**
     * submitOrder takes the built ProductOrderRequest together with a Price, and onOrderResponse
     * receives the resulting ProductOrderResponse.
     */
    public interface ActivateAddonInteractor<P extends MvpPresenter> extends BaseInteractor<P> {
        void submitOrder(ProductOrderRequest body, Price price);

        void onOrderResponse(ProductOrderResponse response);
    }

    /**
     * Broad presenter contract for the activation flow. The getters for offer, product, product
     * code and offer name are what ActivateAddonScreen.init tests to choose which load to start.
     */
    public interface ActivateAddonPresenter extends MvpPresenter {
        nek<Pair<CharacteristicType, String>> getCharacteristicsStream();

        ProductCategory getConfig();

        void showError(Throwable throwable);

        void showProduct(Product pr);

        void showAddons(AddonsResponse response);

        /**
         * Each result pairs the add-ons response with the detailed product response, each side
         * wrapped in its own StreamData.
         */
        StreamTransformer<StreamData<Pair<StreamData<AddonsResponse>, StreamData<DetailedProduct>>>> getAddonsWithProductStream();

        boolean isLoyaltyEnabled();

        StreamTransformer<ProductOrderResponse> getOrderStream();

        void showOrderResult(ProductOrderResponse response);

        String getOfferName();

        Product getProduct();

        String getProductCode();

        Offer getOffer();

        boolean isOrderable();

        void setPlan(Offer plan, Plan selected);

        void setConsumptionValues(Offer plan, ConsumptionValues selected);

        StreamTransformer<StreamData<DetailedProduct>> getDetailedProductStream();

        StreamTransformer<StreamData<Pair<StreamData<CategoryAddonsResponse>, StreamData<DetailedProduct>>>> getCategoryAddonsStream();

        void showCategoryAddons(CategoryAddonsResponse response);

        void onProductLoaded();

        void clearSelection();

        OfferGroupsInfo.Type getOfferGroupType();

        boolean isConsumptionRequired();

        boolean isContractRequired();

        void setCharacteristicValue(CharacteristicType characteristicType, String value);

        void resetSelection();

        boolean isAddonSelectable();

        void chooseOffer(Offer addonOffer);

        void showLoading();

        int findOfferIndex(PaymentMethod paymentMethodInSubscriberAccount);

        void onLoyaltyOrderResult(LoyaltyWrapper loyaltyWrapper, ProductOrderResponse response);
    }

    public interface AddonOrderView<P extends MvpPresenter> extends MvpView<P> {

        ProductCategory getPriceConfig();

        String getMsisdn();

        String getOrderId();

        List<ProductOrderRequest.Characteristic> getCharacteristics(String type);

        /**
         * Takes every value needed to place an add-on order in one call, from the price config and
         * codes through the payment method and PIN value to the selected plan, offer and cost.
         */
        void submitAddonOrder(
                ProductCategory config,
                String productCode,
                String offerCode,
                String msisdn,
                String id,
                Price accountBalance,
                ChargePeriod period,
                PaymentMethod method,
                String message,
                boolean receiveInfoSms,
                CharSequence pinValue,
                Plan plan,
                String assetId,
                Offer offerItem,
                PriceDescription cost
        );

        boolean isValid();

        ConsumptionValues getConsumptionValues();

        void applyConsumption(Offer plan, ConsumptionValues values);

        void notifyOrderPlaced();

        void resetOffer();

        Plan getPlan();

        void resetPlan();

        String getSubscriberId();

        String getCustomerId();

        Product getSelectedProduct();

        void setProduct(Product selectedProduct);

        void startLoading();

        Offer getOffer();

        boolean isUpgradable();

        void finish();

        String getOfferCode();

        OfferGroupsInfo.Type getGroupType();
    }

    /**
     * Navigation and messaging callbacks used by the activation flow: offer selection, order
     * placement with its quantity and plan, error and info messages, and hiding progress.
     */
    public interface AddonOrderCallbacks extends MvpRouter {
        void selectOffer(Product product, Offer selectedOffer);

        void placeOrder(Offer selectedOffer, Product product, String message,
                        String msisdn, Quantity quantity, Plan plan,
                        String offerCode, String assetId);

        void showErrorMessage(String errorMessage);

        void showInfoMessage(String infoMsg);

        void hideProgress();
    }
}
