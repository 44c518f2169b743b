/*
 * Declares the contracts between the manage service screen's views and its presenter, as nested
 * interfaces with no code of their own. ServiceDetailView and ProductOrderView are both typed to
 * ManageServicePresenter, through MvpView and BaseInteractor, so one presenter type serves both
 * the detail screen and ordering. ProductDetailView extends MvpRouter instead; besides show calls,
 * it returns built View and ViewGroup instances for offers, consents and the home gateway.
 * ManageServicePresenter exposes its data as RxJava Observable and Single streams and takes
 * lifecycle calls, user actions and results back from the views.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppCardButton;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.RouterInfo;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.components.manageservice.components.consumptionpage.ManageServiceConsumptionPageFragment;
import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.service.OfferGroup;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.ReconnectServiceResponse;
import com.meldalio.oneapp.service.data.entities.service.details.ActualSpendingContainer;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.ExtraData;
import com.meldalio.oneapp.service.data.entities.service.details.JuvoStatusContainer;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.service.api.request.ProductOrderRequest;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Completable;

/**
 * Parent container for manage service contracts
 */
public final class ManageServiceViews {

    /**
     * Screen-side contract typed to ManageServicePresenter. Most methods push state into the UI,
     * while getters such as getPrivilege, getCategoryId, getExtraData and getExtraDataMap let the
     * presenter read values back from the view.
     */
    public interface ServiceDetailView extends MvpView<ManageServicePresenter> {

        void setServiceTitle(CharSequence title);

        void showTitle(String title);

        void setCode(String subtitle);

        void setDescription(CharSequence description);

        void setRating(Float rating);

        boolean isEnabled();

        void showBlocked();

        void showSpending(ScreenId screenId);

        void showStatusInfo(ProductCategory category);

        void hideTitle();

        void showUnblocked();

        void setStatus(String status);

        void setLabel(String label);

        void setEnabledState(Boolean state);

        void setContentVisible(boolean show);

        void showNotice(String notice);

        void setFlags(boolean blocked, boolean selected);

        void setCostVisible(boolean show);

        /**
         * Takes the same FreezeState and LoanCardParams pair that
         * ManageServicePresenter.onFreezeRequested, onFreezeConfirmed and onOrderSuccess and
         * ProductOrderView.submitOrder carry, plus the product.
         */
        void showOrderDialog(FreezeState freezeState, LoanCardParams state, DetailedProduct product);

        void setSpendingVisible(boolean show);

        /**
         * Unlike the other visibility setters in this interface, this one names the ViewGroup it
         * applies to.
         */
        void setContainerVisible(boolean visible, ViewGroup viewGroup);

        void showEmptyState();

        void hideEmptyState();

        void showErrorState();

        void hideErrorState();

        /**
         * Both extra arguments are typed only as Serializable, so the compiler does not check what
         * kind of values are passed; caller and implementation have to agree on them.
         */
        void showSerialized(DetailedProduct product, Serializable first,Serializable second);

        void showAssetDetails(DetailedProduct product);

        void showAccessories(DetailedProduct product);

        ServicePrivilege getPrivilege();

        String getCategoryId();

        ProductCategory getServiceStatus();

        ServicePrivilege getUserPrivilege();

        ExtraData getExtraData();

        void onSelectionChanged();


        boolean clearSelection();

        void dismissBottomSheet();

        void finish();

        String getServiceName();

        String getAction();

        String getProductName();

        /**
         * showAsset and hideAsset take identical arguments: an asset, its product, a privilege and
         * an editable flag.
         */
        void showAsset(ManageableAsset asset, DetailedProduct product,ServicePrivilege role,boolean editable);

        void hideAsset(ManageableAsset asset, DetailedProduct product,ServicePrivilege role,boolean editable);

        void addViewGroup(ViewGroup view);

        void setActive(boolean active);

        boolean isSelected();

        /**
         * Offer group type and offer category arrive here as typed values, matching
         * getOfferGroupsType and getOfferCategory, while showPromoDialog and showOfferDialog take
         * them as Strings.
         */
        void showOfferDetails(String name, ProductCategory status, String productId, boolean isBlocked,DetailedProduct product,ServicePrivilege category, OfferGroupsInfo.Type offerGroupType,OfferGroup.Category offerCategory);

        void showManagedAsset(ManageableAsset asset, DetailedProduct product, ServicePrivilege category ,boolean isFreeze);

        void showDiscountInfo(DetailedProduct product, boolean isFreeze, boolean isEditOn);

        void showPromoDialog(String offerGroupType, ProductCategory productStatus,String offerCategory,DetailedProduct detailedProduct,ServicePrivilege category,String offerGroupCategory);

        void showProductDialog(String serviceName, ProductCategory productStatus, String productType,String productId,boolean isBlocked,DetailedProduct product,ServicePrivilege category);

        OfferGroupsInfo.Type getOfferGroupsType();

        OfferGroup.Category getOfferCategory();

        String getOfferName();

        ScreenId getStatusInfo();

        /**
         * Declared as a HashMap rather than a Map, so every implementation must return that
         * concrete class or a subclass.
         */
        HashMap<String,String> getExtraDataMap();

        /**
         * Receives the offer group both as a String in the first argument and as an
         * OfferGroupsInfo.Type in the last.
         */
        void showOfferDialog(String offerGroupType, ProductCategory productStatus,String offerCategory,boolean isBlocked,DetailedProduct detailedProduct,ServicePrivilege role, OfferGroupsInfo.Type offerGroupType2);

        void setChecked(boolean isSelected);

        void setCheckable(boolean isCheckable);

        void hideSubtitle();

        void hideLoadingState();
        void showDiscountDetails(DetailedProduct product, boolean isBlocked, boolean isHidden);
        void showCostBreakdown(DetailedProduct product);
        void showCostDetails(DetailedProduct product);
        void showBackdrop();
        void showCostInfo(DetailedProduct product);
        void showProductInfo(DetailedProduct detailedProduct);
        void showLegalText();
        void setBlocked(boolean isActive);
        void showAccessoryList(DetailedProduct detailedProduct);

        void resetView();


        String getSubtitle();

        String getInfo();

        void reload();

        boolean isReady();
        boolean isActive();
        void recreate();
        void showProduct(DetailedProduct detailedProduct, boolean editable);

        void showBottomSheetError(Throwable throwable);

        /**
         * Receives the whole button list in one call, whereas AppCardButtonConsumer hands buttons
         * to ManageServiceActivity.addCardButton one at a time.
         */
        void showButtons(List<AppCardButton> buttons);

        /** The service's value-added settings, a row each; none hides the section. */
        void showValueAddedServices(List<View> rows);

        void openFeedback();

        void openSupport();

        void showContent();

        void hideContent();

        void addServiceNotificationView(View view);

        void showLoadingState();

        void showSubtitle();

        String getOfferTitle();

        /**
         * Setter counterpart of getUserPrivilege, taking the same ServicePrivilege type.
         */
        void setUserPrivilege(ServicePrivilege privilege);

        ServiceDisplayMode getDisplayMode();

        boolean isLoaded();

    }

    /**
     * Routing contract built on MvpRouter rather than MvpView, and declared without a presenter
     * type argument.
     */
    public interface ProductDetailView extends MvpRouter {
        void showDetails(DetailedProduct product);

        void showCategory(String id, ProductCategory category);

        void showMessage(String message);

        void showProductTitle(String name, DetailedProduct product);

        /**
         * createOfferView, createHgwView and createConsentView return views to the caller instead
         * of returning nothing, so the caller decides where each one is placed.
         */
        View createOfferView(OfferKey key, String offerName);

        /**
         * The delay date is a Joda-Time DateTime, carried together with the product, the freeze
         * state and the loan card parameters.
         */
        void showOrderInfo(DateTime nextClickDelayDate, DetailedProduct product, FreezeState params, LoanCardParams loanCardParams);

        void showDialog(String title, String message);

        void showProductList(List<Product> list);

        void showProduct(Product product);

        void showProductDetails(Product product, ServicePrivilege currentPriviledge, ExtraData extraData);

        void showSpendingInfo(ActualSpendingContainer serviceDetailsResponse, String id);

        void showJuvoStatus(JuvoStatusContainer serviceDetailsResponse, String id);

        void hideLoading();

        void showRouterInfo(RouterInfo routerInfo);

        /**
         * The tags argument here, in createHgwView, createConsentView and showHgwDetails, has the
         * same String-to-String HashMap type.
         */
        void showConsents(List<ConsentResponse> consents, String session, String deviceName, HashMap<String, String> tagsMap,IManageableAsset asset);

        void showDetailedProductHeader(DetailedProduct detailedProduct);

        void showContextualHelp(ContextualHelpItem item, ContextualHelpItemType type, String serviceId,String offerId);

        void showDetailedProduct(DetailedProduct product);

        /**
         * The click behaviour is supplied by the caller as any View.OnClickListener, for example
         * one of the listener classes in this package.
         */
        ViewGroup createHgwView(String securityState, View.OnClickListener behavior, String key, HashMap<String, String> tagsMap, HgwHomeDetailResponse response,String offerId,String offerManaged);

        ViewGroup createConsentView(String addConsentTitle, String key, HashMap<String, String> tagsMap, String offerNotManagedTitle, ConsentResponse response);

        void showHgwDetails(String key, HgwHomeDetailResponse response, String serviceId, String offerId,HashMap<String,String> tagsMap,String productOrderSuccess);

    }

    /**
     * Ordering contract, typed to ManageServicePresenter through BaseInteractor like
     * ServiceDetailView is through MvpView.
     */
    public interface ProductOrderView extends BaseInteractor<ManageServicePresenter> {
        void onProductSelected(DetailedProduct product);

        void setProcessing(boolean processing);

        void showConfirmation(String header, String message);

        /**
         * Carries the same FreezeState and LoanCardParams pair as
         * ManageServicePresenter.onOrderSuccess.
         */
        void submitOrder(ProductOrderRequest request, FreezeState state,LoanCardParams loanCardParams);

        void orderAsset(ManageableAsset asset, DetailedProduct product, String serviceId, String offerId);

        /**
         * orderBundleWithCode below takes these same four arguments plus one extra code String.
         */
        void orderBundle(ManageableAsset asset, DetailedProduct product, Bundle bundle, String deviceId);

        void orderBundleWithCode(ManageableAsset asset, DetailedProduct product, Bundle bundle, String deviceId, String supportsDataPromotionCode);

        /**
         * Consents arrive as a List of ConsentResponse with an order success String, whereas
         * ManageServicePresenter.onConsentLoaded receives the wrapping ConsentListResponse.
         */
        void showConsents(String productOrderSuccess, List<ConsentResponse> response);
    }

    /**
     * Presenter for the manage service screen. Exposes Observable and Single streams for product,
     * dictionary, reconnect, consent, order and summary data.
     */
    public interface ManageServicePresenter extends MvpPresenter {

        ProductCategory getCategory();

        void setRefreshing(boolean show);

        DetailedProduct getProduct();

        /**
         * Takes any Throwable; ServiceDetailView.showBottomSheetError accepts the same type.
         */
        void handleError(Throwable error);

        void onSelectionChanged();

        boolean isEnabled();

        String getServiceId();

        /**
         * Same FreezeState and LoanCardParams pair as onFreezeConfirmed and onOrderSuccess.
         */
        void onFreezeRequested(FreezeState freezeState,LoanCardParams loanCardParams);

        void onSupportClicked();

        void onLegalTextClicked();

        boolean isSupportAvailable();

        void onErrorStateShown();

        void onEmptyStateShown();

        boolean isFeedbackAvailable();

        void onErrorStateHidden();

        void retry();

        boolean isProcessing();

        Fragment getFragment();

        void refresh();

        /**
         * Each emission wraps a Pair whose first part is the product stream state and whose second
         * is the profile stream state with its ProfileMeta, so a subscriber gets both in one item
         * but has to unwrap three levels.
         */
        Observable<StreamData<Pair<StreamData<DetailedProduct>, StreamDataWithMeta<Profile,ProfileMeta>>>> observeProductData();

        void showMessage(String title, String action);

        /**
         * Emits Completable objects rather than completing itself, and an emitted Completable does
         * no work until something subscribes to it.
         */
        Observable<Completable> observeDictionary();

        void setTitle(String string);

        /**
         * Reconnect results are exposed through two stream types, Observable here and Single below; callers
         * pick the one they subscribe to.
         */
        Observable<ReconnectServiceResponse> observeReconnect();

        Single<ReconnectServiceResponse> observeReconnectSingle();

        /**
         * Progress is given as a current index and a maximum count.
         */
        void setProgress(int currentIndex, int maxCount);

        boolean isHgwAvailable();

        void onConsentLoaded(ManageableAsset asset, DetailedProduct product, Bundle bundle, ConsentListResponse response);

        Observable<ConsentListResponse> observeConsents();

        void onProductSelected(DetailedProduct product);

        Observable<ProductOrderResponse> observeOrderResponse();

        void setSpending(ActualSpendingContainer serviceDetailsResponse);

        void setFreezeState(FreezeState params);

        boolean isFreezeAllowed();

        void setConsentEnabled(boolean enabled);

        boolean isConsentAvailable();

        boolean isServiceActive();

        /**
         * Returns a raw BottomSheetFragment, while getInfoBottomSheet and getDetailsBottomSheet
         * return BottomSheetFragment<?>; the raw type turns off generic type checks for callers.
         */
        BottomSheetFragment getScreenFragment();

        void onOrderSuccess(ProductOrderResponse response,FreezeState freezeState,LoanCardParams loanCardParams);

        void loadAssets();

        void onAssetSelected(ManageableAsset asset, DetailedProduct product,Bundle bundle);

        void setupHgw(ManageableAsset asset, DetailedProduct product,Bundle bundle, HgwHomeResponse hgwResponse);

        void setSummaryItems(List<LoanCardParams> list);

        /**
         * Read side of setSummaryItems, emitting whole lists of LoanCardParams;
         * PreferredAssetFilter tests single LoanCardParams items instead.
         */
        Observable<List<LoanCardParams>> observeSummaryItems();

        int getCount();

        /**
         * start sits beside the onStart, onResume and onStop lifecycle hooks declared below.
         */
        void start();

        void onStart();

        void onResume();

        boolean isLoaded();

        void onStop();

        void updateView();

        void onCategoryChanged(ServicePrivilege target);

        void loadDetails(DetailedProduct summaryDetails);

        void setJuvoStatus(JuvoStatusContainer serviceDetailsResponse,String serviceId);

        void setProductEnabled(DetailedProduct juvoProduct,boolean enabled);

        void reset();

        void setDetailsVisible(DetailedProduct juvoProduct, boolean visible);

        void onClearSelection();

        void clearCache();

        void onRefresh();

        boolean isAvailable();

        void showContextualHelp(ContextualHelpItemType type);

        ManageServiceConsumptionPageFragment getConsumptionFragment();

        void onBackPressed();

        // What the service screen (ManageServiceActivity) asks of its presenter.

        /** Loads the product and shows it. */
        void initialize();

        void onFinish();

        /**
         * Only the request and result codes reach the presenter through this method; there is no
         * parameter for returned Intent data.
         */
        void onActivityResult(int requestCode, int resultCode);

        void loadProductDetails();

        void refreshService();

        boolean hasMonthlyFeeInfo();

        boolean hasActualSpendingInfo();

        boolean isActualSpendingDetailsEnabled();

        boolean isBalanceDetailsEnabled();

        boolean isContextualHelpEnabled();

        void onContextualHelpShown(ContextualHelpItemType type);

        /** Whether charge periods are shown with their quantity. */
        boolean getChargePeriodOption();

        int getNotificationCount();

        BottomSheetFragment<?> getInfoBottomSheet();

        BottomSheetFragment<?> getDetailsBottomSheet();

        void onPrimaryAction(DetailedProduct product);

        void onNotificationAction(DetailedProduct product);

        void onMoreClicked();

        void onLinkClicked();

        void onAction1Clicked();

        void onCheckClicked();

        void requestLink();

        void onFreezeClicked();

        void onFreezeConfirmed(FreezeState freezeState, LoanCardParams paymentParams);

        /**
         * changeTariff and showPendingTariffChange share the same product and fromHub arguments.
         */
        void changeTariff(DetailedProduct product, boolean fromHub);

        void showPendingTariffChange(DetailedProduct product, boolean fromHub);

        void openJuvoStatus(JuvoStatusContainer juvoStatus, String serviceId);

        void openActualSpending(ActualSpendingContainer actualSpending);

        /**
         * This query and the three methods after it make up the home gateway onboarding calls:
         * activate, finish with a confirmed flag, and decline with a fromFooter flag.
         */
        boolean isHgwOnboardingPending();

        void activateHgw();

        void finishHgwOnboarding(boolean confirmed);

        void declineHgwOnboarding(boolean fromFooter);

        /**
         * Arguments are the action first, then the category.
         */
        void trackEvent(String action, String category);

    }

}
