package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.TaskStackBuilder;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.components.manageservice.reconnectservice.success.SelfReconnectSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.subscriptionstatuschangesuccess.SubscriptionStatusChangeSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.tariffCancelOrder.success.TariffCancelOrderSuccessActivity;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

/**
 * The service area's builder and navigator: gives the service screens their presenters and
 * builds the intents that open them. A destination whose screen is not in the build yet fails
 * when it is asked for, naming the factory method.
 */
public class ServiceBuilder implements IServiceBuilder, BuilderHolder {

    /** The service detail hub; opened by class name. */
    public static final String SERVICE_DETAIL_SCREEN = "com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity";

    protected final AddonsRepository repository;
    protected final LanguageService languageService;

    public ServiceBuilder(AddonsRepository repository, LanguageService languageService) {
        this.repository = repository;
        this.languageService = languageService;
    }

    /** Gives the shared data screen its presenter (vas). */
    public void attachView(com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.ManageSharedDataActivity view) {
        view.setPresenter(new ManageSharedDataPresenter(view, new SharedDataRepository(getRepository())));
    }

    /** Gives the roaming limit sheet its presenter (roaming). */
    public void build(com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.RoamingLimitFragment view) {
        view.setPresenter(new RoamingLimitPresenter(view, getRepository().apiInterface, languageService));
    }

    /** Gives a shared data row its presenter (vas). */
    public void build(com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.element.SharedWithServiceItemView view) {
        view.setPresenter(new SharedWithServicePresenter(view));
    }

    public AddonsRepository getRepository() {
        return repository;
    }

    /** What the success screens lead to (home) and read (numbers, profile labels, analytics ids). */
    public HomeBuilder homeBuilder;
    public com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter menuEventEmitter;
    public PhoneNumberTool phoneNumberTool;
    public AnalyticsConfig analyticsConfig;
    public AssetService assetService;
    public ProfileService profileService;
    /** The disconnect services screen's requests and service settings (smaller area). */
    public AddonsRepository serviceRepository;
    public AddonsRepository apiService;
    public com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider configProvider;
    /** What the add-on category screen reads: the product requests, analytics and the service and loyalty settings. */
    public AddonsRepository profileRepository;
    public AnalyticsTracker analyticsService;
    public Object productHelper;
    public com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider appConfig;
    public com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettingsProvider cmsConfig;

    /** What the services tab uses: the add-service flow, deep links, the pending deep link and the loading states. */
    public ConsentRouterFactory addServiceFlow;
    public IDeepLinkManager deepLinkManager;
    public Navigator redirectState;
    public PaymentSettings loadableStates;

    /** The services tab's presenter. */
    public void bind(com.meldalio.oneapp.service.components.landing.ServiceLandingFragment fragment) {
        fragment.setPresenter(new ServicesPagePresenter(fragment, servicesRouter(fragment.getContext()), profileService, this, languageService));
    }

    private ServicesContracts.ServicesRouter servicesRouter(Context context) {
        return new ServiceNavigator(context, this, addServiceFlow, deepLinkManager);
    }

    /** The disconnect services card's presenter (smaller area). */
    public void inject(com.meldalio.oneapp.service.components.disconnectservicescard.DisconnectServicesWidget widget) {
        widget.setPresenter(new DisconnectServicesCardPresenter(widget));
    }

    // Presenters of the screens.

    public void attachPresenter(TariffCancelOrderSuccessActivity activity) {
        activity.setPresenter(new SuspendPresenter(activity, new SuspendRouter(activity, menuEventEmitter, homeBuilder)));
    }

    /**
     * The freeze presenter encodes the service id with the cipher tool, which is made from the
     * Application's native keys, and resolves labels through the profile service: without them
     * the screen stops here, naming what it lacks.
     */
    public void attachPresenter(SubscriptionStatusChangeSuccessActivity activity) {
        if (analyticsConfig == null || profileService == null || phoneNumberTool == null || assetService == null) {
            throw new IllegalStateException("The freeze success screen needs the cipher tool (native keys), the profile service,"
                    + " the phone number tool and the asset service");
        }
        activity.setPresenter(new FreezePresenter(activity, new FreezeRouter(activity, homeBuilder), languageService,
                phoneNumberTool, analyticsConfig, assetService, profileService));
    }

    /** The service detail hub's presenter (the product type, e.g. "ProductType.FixedTV", is not read). */
    public void createPresenter(com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity activity, String productType) {
        activity.setPresenter(new ManageServicePresenterImpl(activity, activity, this, repository, languageService));
    }

    /** The plan information's presenter: the service's documents. */
    public void attach(com.meldalio.oneapp.service.components.manageservice.components.planinformation.PlanInfoView view, ChatNavigator permissions) {
        view.setPresenter(new PlanInfoPresenter(view, repository));
    }

    /** The add-on screens opened in the service screen's sheet: the add-on list is not in the build. */
    public static java.util.Stack<com.meldalio.oneapp.core.data.entity.FragmentInfo> createAddonStack(String productId, ProductCategory category,
            String categoryName, com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct details, ServicePrivilege privilege, String addonId) {
        throw notInBuild("createAddonStack");
    }

    /** The offer group screens opened in the service screen's sheet: the offer list is not in the build. */
    public static java.util.Stack<com.meldalio.oneapp.core.data.entity.FragmentInfo> createOfferStack(
            com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct details,
            com.meldalio.oneapp.service.api.response.OfferGroupsInfo.Type type, ServicePrivilege privilege) {
        throw notInBuild("createOfferStack");
    }

    /** The service's details sheet: not in the build. */
    public static java.util.Stack<com.meldalio.oneapp.core.data.entity.FragmentInfo> createDetailsStack(
            com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct details, Serializable serialized, Serializable alertContent) {
        throw notInBuild("createDetailsStack");
    }

    /** The asset page under the call list or the eSIM information: not in the build. */
    public static com.meldalio.oneapp.core.data.entity.FragmentInfo createAssetFragmentInfo(
            com.meldalio.oneapp.service.data.entities.profile.ManageableAsset asset,
            com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct details, ServicePrivilege privilege, boolean status) {
        throw notInBuild("createAssetFragmentInfo");
    }

    public void attachPresenter(SelfReconnectSuccessActivity activity) {
        activity.setPresenter(new MenuPresenter(activity, new MenuRouter(activity, menuEventEmitter, homeBuilder)));
    }

    /** The confirmed pending tariff change: its orders, the services' names from the last profile list read. */
    public void register(com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity activity) {
        activity.setPresenter(new TariffSuccessPresenterImpl(activity, new TariffSuccessNavigator(activity, homeBuilder),
                new TariffSuccessInteractorPresenter(repository), repository, phoneNumberTool));
    }


    /** What the pending tariff confirmation reads besides: the live chat session and the help settings (its chat overlay). */
    public dagger.Lazy<ChatSession> chatSession;
    public dagger.Lazy<com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider> helpSettings;

    /** The live chat's builder, whose chat opens over a tariff screen. */
    public dagger.Lazy<ChatLauncher> chatLauncher;

    /** The pending tariff change of a product, to confirm (the cipher tool is null without the native keys). */
    public void register(com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity activity) {
        activity.setPresenter(new TariffPendingPresenter(activity, new TariffConfirmRouterImpl(activity, this, chatLauncher.get()),
                new TariffConfirmPresenterImpl(repository), languageService, configProvider.getServiceSettings(),
                (AnalyticsUtil) analyticsService, repository, analyticsConfig, assetService, chatSession.get(), helpSettings));
    }

    // smaller: the disconnect bundle error screen's presenter.
    public static void initDisconnectBundleErrorPresenter(
            com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity activity) {
        activity.setPresenter(new DisconnectBundleErrorPresenter(activity));
    }

    // The tariff change: the detail screen with its plan selection, then the summary.

    /** What the plan selection's router opens when asked to (the settings). */
    public dagger.Lazy<SettingBuilder> settingBuilder;

    /** The tariff change summary's presenter: the order goes through the service requests. */
    public void bindSummaryScreenView(com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity activity) {
        activity.setPresenter(new TariffSummaryPresenterImpl(activity, new TariffChangeSummaryRouterImpl(activity),
                new TariffChangeSummaryPresenter(repository, repository.getDataSource())));
    }

    /** The tariff change detail screen's presenter. */
    public void bindInteractor(com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity activity) {
        activity.setPresenter(new TariffChangeDetailPresenter(activity, new TariffChangeNavigator(activity, this, null, null)));
    }

    /** The plan selection of a product, with its presenter (the service builder of the running app). */
    public static TariffPlanSelectionContract createTariffChange(Context context,
            com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct product, String productId, String title,
            com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer tariffChange, String extra,
            Boolean premium, ProductCategory category) {
        ServiceBuilder builder = ((AppComponentImpl) ServiceLocator.getComponent()).getServiceBuilder();
        com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget widget =
                new com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget(context, product, productId, tariffChange, category);
        TariffPlansUpgradeWidgetMembersInjector.injectLanguageService(widget, builder.languageService);
        TariffPlansUpgradeWidgetMembersInjector.injectPhoneNumberTool(widget, builder.phoneNumberTool);
        TariffPlansUpgradeWidgetMembersInjector.injectServiceBuilder(widget, builder);
        widget.setPresenter(new TariffChangePresenter(widget, new TariffUpgradePresenter(builder.repository),
                new TariffUpgradeLauncher(context, builder.settingBuilder), builder.languageService,
                builder.configProvider.getServiceSettings(), builder.analyticsService, builder.analyticsConfig, builder.assetService));
        return widget;
    }

    /** The summary of changing a product from its current plan to the chosen one. */
    public static Intent createPlanUpgradeIntent(Context context, com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct product,
            String tariffName, OfferPlan oldPlan, OfferPlan newPlan, String effectiveDate, String tariffChangeProvider) {
        return new Intent().setClassName(context, "com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity")
                .putExtra("TariffChangeSummaryActivity.EXTRA_PRODUCT", product)
                .putExtra("TariffChangeSummaryActivity.EXTRA_CURRENT_PLAN", oldPlan)
                .putExtra("TariffChangeSummaryActivity.EXTRA_NEXT_PLAN", newPlan)
                .putExtra("TariffChangeSummaryActivity.EXTRA_SERVICE_ID", tariffName)
                .putExtra("TariffChangeSummaryActivity.EXTRA_CONTACT_NUMBER", newPlan == null ? null : newPlan.getName())
                .putExtra("TariffChangeSummaryActivity.EXTRA_TNC_URL", effectiveDate);
    }

    /** The tariff change detail screen of a product. */
    public static Intent createTariffChangeDetailIntent(Context context, com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct product) {
        return new Intent().setClassName(context, "com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity")
                .putExtra("TariffChangeDetailActivity.product", product)
                .putExtra("SERVICE_CATEGORY", product.getCategory());
    }

    /** The live chat over a tariff screen: not in the build. */
    public TaskStackBuilder createLiveChat(Context context, String first, String second, String third, boolean flag) {
        throw notInBuild("createLiveChat");
    }

    // Intents of the screens.

    /**
     * The status screen after a freeze order: the service, the ordered change, when it completes
     * and how a fee is paid. The last argument is not read by the screen.
     */
    public Intent provideServiceStatusIntent(Context context, DateTime expectedDate, IService service, FreezeState action,
                                             com.meldalio.oneapp.core.data.entity.PaymentMethodType paymentMethod, Object unused) {
        return createSubscriptionStatusChangeSuccessIntent(context, service, action, expectedDate)
                .putExtra(SubscriptionStatusChangeSuccessActivity.EXTRA_PAYMENT_METHOD_TYPE, paymentMethod);
    }

    /** The screen after a subscription status change (freeze, its cancellation, reactivation) was ordered. */
    public Intent createSubscriptionStatusChangeSuccessIntent(Context context, IService service, FreezeState action, DateTime expectedCompletionDate) {
        return new Intent(context, SubscriptionStatusChangeSuccessActivity.class)
                .putExtra(SubscriptionStatusChangeSuccessActivity.EXTRA_PRODUCT_DETAIL, (Serializable) service)
                .putExtra(SubscriptionStatusChangeSuccessActivity.EXTRA_ACTION, action)
                .putExtra(SubscriptionStatusChangeSuccessActivity.EXTRA_EXPECTED_COMPLETION_DATE, expectedCompletionDate);
    }

    /**
     * The add-on category screen of a product: its categories, or with a category its offers. The
     * product may be given by its id alone (the screen then reads it).
     */
    public static Intent createCategoryAddonIntent(Context context, com.meldalio.oneapp.service.data.entities.service.Product product, String productId,
                                                   com.meldalio.oneapp.service.data.entities.service.Category category, ServicePrivilege privilege, String productType) {
        return new Intent(context, com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonActivity.class)
                .putExtra("product", product)
                .putExtra("productId", productId)
                .putExtra("category", category)
                .putExtra("extraPrivilege", privilege)
                .putExtra("EXTRA_PRODUCT_TYPE", productType);
    }

    /** The deactivation screen of an active add-on of a product. */
    public static Intent createDeactivateAddonIntent(Context context, com.meldalio.oneapp.service.data.entities.service.Product product,
                                                     com.meldalio.oneapp.service.data.entities.service.Addon addon, ServicePrivilege privilege) {
        return new Intent().setClassName(context, "com.meldalio.oneapp.service.components.addon.deactivateaddon.DeactivateAddonActivity")
                .putExtra("product", product)
                .putExtra("addon", addon)
                .putExtra("extraPrivilege", privilege);
    }

    /** The activation screen of an add-on offer of a product. */
    public static Intent createActivateAddonIntent(Context context, com.meldalio.oneapp.service.data.entities.service.Product product,
                                                   com.meldalio.oneapp.service.data.entities.service.Offer offer, ServicePrivilege privilege, String productType) {
        return new Intent().setClassName(context, "com.meldalio.oneapp.service.components.addon.activatespecialaddon.ActivateSpecialAddonActivity")
                .putExtra("product", product)
                .putExtra("productId", product != null ? product.getId() : null)
                .putExtra("offer", offer)
                .putExtra("addonId", offer.getId())
                .putExtra("activateAddon", true)
                .putExtra("extraPrivilege", privilege)
                .putExtra("EXTRA_PRODUCT_TYPE", productType);
    }

    /** The list of a service's notifications. */
    public static Intent createServiceNotificationIntent(Context context,
                                                         java.util.ArrayList<? extends com.meldalio.oneapp.serviceinterface.data.IServiceNotification> notifications,
                                                         com.meldalio.oneapp.service.data.entities.profile.ManageableAsset asset) {
        return new Intent().setClassName(context, "com.meldalio.oneapp.service.components.servicenotification.ServiceNotificationActivity")
                .putExtra("ServiceNotificationContract.ServiceNotifications", (Serializable) notifications)
                .putExtra("ServiceNotificationContract.ManageableAsset", asset);
    }

    /** The plan choice of an add-on of a product (with its details). */
    public static Intent createChooseAddonPlanIntent(Context context, com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct product,
                                                     com.meldalio.oneapp.service.data.entities.service.Addon addon) {
        return new Intent().setClassName(context, "com.meldalio.oneapp.service.components.addon.chooseaddonplan.ChooseAddonPlanActivity")
                .putExtra("ChooseAddonPlanContract.product", product)
                .putExtra("ChooseAddonPlanContract.addon", addon);
    }

    /** The screen after a cancelled tariff order. */
    public Intent createTariffCancelOrderSuccessIntent(Context context) {
        return new Intent(context, TariffCancelOrderSuccessActivity.class);
    }

    /** The screen after a pending tariff change was confirmed, with the back end's answer (null when there is none). */
    public Intent createConfirmationIntent(Context context, com.meldalio.oneapp.service.api.response.TariffConfirmResponse response) {
        return new Intent(context, com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity.class)
                .putExtra("TariffConfirmPendingSuccessActivity.TARIFF_CHANGE_RESPONSE", response);
    }

    /** The service detail hub of a product. */
    public Intent createProductIntent(Context context, com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct product) {
        return createContactIntentForRole(context, product == null ? null : product.getCategory(), product == null ? null : product.getId(), null, null);
    }

    /** A web page, shown by the device's browser (the title is not read). */
    public Intent createWebIntent(Context context, String url, String title, boolean external) {
        return new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
    }

    /** The web page of createWebIntent as a task stack. */
    public TaskStackBuilder createBrowserIntent(Context context, String url) {
        return TaskStackBuilder.create(context).addNextIntent(createWebIntent(context, url, null, true));
    }

    /** The screen after a suspended service was reconnected. */
    public Intent createSelfReconnectSuccessIntent(Context context) {
        return new Intent(context, SelfReconnectSuccessActivity.class);
    }

    private static IllegalStateException notInBuild(String what) {
        return new IllegalStateException("ServiceBuilder." + what + ": its screen is not in the build");
    }

    /**
     * The service detail hub of one service: its id, category and the privilege the profile holds
     * on it, as the hub reads them.
     */
    @Override
    public Intent createContactIntentForRole(Context context, ProductCategory serviceCategory, String serviceRemoteId, ServicePrivilege userRole, IManageableAsset partyId) {
        return new Intent().setClassName(context, SERVICE_DETAIL_SCREEN)
                .putExtra("EXTRA_PRODUCT_ID", serviceRemoteId)
                .putExtra("SERVICE_CATEGORY", serviceCategory)
                .putExtra("EXTRA_PRIVILEGE", userRole);
    }

    @Override
    public boolean isEnabled() {
        throw notInBuild("isEnabled");
    }

    @Override
    public ValueSink getNavigationModel() {
        throw notInBuild("getNavigationModel");
    }

    @Override
    public FlowStatusDisplay createFlowModel() {
        throw notInBuild("createFlowModel");
    }

    @Override
    public Intent createBackIntent(Context fromActivity) {
        throw notInBuild("createBackIntent");
    }

    /** The services tab's page of one category (all when null), with its presenter. */
    @Override
    public ScrollableTab createProductWidget(Context context, ProductCategory category) {
        com.meldalio.oneapp.service.components.landing.ServicesListPage page =
                new com.meldalio.oneapp.service.components.landing.ServicesListPage(context,
                        new com.meldalio.oneapp.core.utils.ContactService(context), category);
        page.setPresenter(new ServicesPresenterImpl(page, servicesRouter(context),
                new ManageableAssetsProfilePresenter(repository.getDataSource(), repository), phoneNumberTool, languageService,
                menuEventEmitter, loadableStates, new ManageableAssetsFilter(phoneNumberTool, null, assetService),
                configProvider.getServiceSettings(), redirectState, analyticsConfig));
        return page;
    }

    @Override
    public Intent createRouteIntent(Context fromActivity, String remoteId) {
        throw notInBuild("createRouteIntent");
    }

    @Override
    public Intent createProductIntent(Context fromActivity, ProductCategory category, String remoteId, String identifier, HashMap<String, String> uuidMap, String subscriptionServiceStatusName, String serviceStatus) {
        throw notInBuild("createProductIntent");
    }

    @Override
    public Intent createProductDetailIntent(Context context, ProductCategory category) {
        throw notInBuild("createProductDetailIntent");
    }

    @Override
    public Intent createScheduledIntent(Context fromActivity, DateTime date, Serializable role, Serializable launchMode, Serializable method, String tariffId) {
        throw notInBuild("createScheduledIntent");
    }

    @Override
    public Intent createSettingsIntent(Context fromActivity) {
        throw notInBuild("createSettingsIntent");
    }

    @Override
    public Intent createInfoIntent(Context fromActivity) {
        throw notInBuild("createInfoIntent");
    }

    @Override
    public Intent createHelpIntent(Context context) {
        throw notInBuild("createHelpIntent");
    }

    @Override
    public Intent createOverviewIntent(Context fromActivity) {
        throw notInBuild("createOverviewIntent");
    }

    @Override
    public Intent createContactIntent(Context context) {
        throw notInBuild("createContactIntent");
    }

    @Override
    public Intent createIntentWithExtras(Context fromActivity, String destinationClassName, Serializable launchMode, Serializable method, Serializable serviceCategory, Serializable serviceLabel) {
        throw notInBuild("createIntentWithExtras");
    }

    @Override
    public Intent createFullIntent(Context fromActivity, String destinationClassName, Serializable identifier, Serializable extras, Serializable providerId, Serializable role, Serializable providerIdentifier, Serializable launchMode, Serializable method) {
        throw notInBuild("createFullIntent");
    }

    @Override
    public Intent createExtendedIntent(Context fromActivity, String destinationClassName, Serializable launchMode, Serializable method, Serializable role, Serializable serviceCategory, Serializable partyId, Serializable serviceLabel, Serializable id) {
        throw notInBuild("createExtendedIntent");
    }

    @Override
    public View createHeaderView(Context fromActivity) {
        throw notInBuild("createHeaderView");
    }

    @Override
    public View createFooterView(Context fromActivity) {
        throw notInBuild("createFooterView");
    }

    @Override
    public IPlansUpgradeCard createUpgradeCard(Context context, String offeringPlanIdentifier, String type, String tariffId, String tariffIdentifier) {
        throw notInBuild("createUpgradeCard");
    }

    /** The services tab: the services of the category (all when null). */
    @Override
    public BaseFragment createProductFragment(String productFragmentTag, ProductCategory serviceCategory, Boolean serviceProviderIdentifier) {
        com.meldalio.oneapp.service.components.landing.ServiceLandingFragment fragment =
                new com.meldalio.oneapp.service.components.landing.ServiceLandingFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putSerializable("ServiceLandingContract.ServiceCategory", serviceCategory);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public ContentPaddable createServiceList(Context context) {
        throw notInBuild("createServiceList");
    }

    @Override
    public AnimatableItem createAssetModel(Context fromActivity, String identifier, String serviceLabel) {
        throw notInBuild("createAssetModel");
    }

    @Override
    public BottomSheetFragment createTitledFragment(Serializable destinationClassName, String name, Serializable fullIntent) {
        throw notInBuild("createTitledFragment");
    }

    @Override
    public BottomSheetFragment createIndexedFragment(Serializable name, int destinationFragmentSerializable) {
        throw notInBuild("createIndexedFragment");
    }

    @Override
    public BottomSheetFragment<?> createChildFragment(BaseFragment fromFragment, Serializable name, String role, String launchMode, Serializable method, int launchModeSerializable) {
        throw notInBuild("createChildFragment");
    }

    @Override
    public BottomSheetFragment createFragment(Serializable name) {
        throw notInBuild("createFragment");
    }

    @Override
    public BottomSheetFragment createViewFragment(Serializable name, BaseFragment method) {
        throw notInBuild("createViewFragment");
    }

    @Override
    public BottomSheetFragment createParentFragment(Serializable name, BaseFragment method) {
        throw notInBuild("createParentFragment");
    }

    @Override
    public BottomSheetFragment createFragmentByName(String name) {
        throw notInBuild("createFragmentByName");
    }

    @Override
    public BottomSheetFragment createFragmentForId(String fragmentId) {
        throw notInBuild("createFragmentForId");
    }

    @Override
    public TaskStackBuilder createCompleteScreen(Context context, String screenId, String serviceName, String serviceParent1Identifier, String serviceId, String serviceParent3Identifier, String productNumber, String completeScreenNamePathId, String pathName) {
        throw notInBuild("createCompleteScreen");
    }

    @Override
    public TaskStackBuilder createSelectionScreen(Context context, String offeringPlanIdentifier, String subscriptionId) {
        throw notInBuild("createSelectionScreen");
    }

    @Override
    public TaskStackBuilder createConfigScreen(Context context, String productNumber, String serviceId, UsageType usageType, ScreenId iId) {
        throw notInBuild("createConfigScreen");
    }

    @Override
    public TaskStackBuilder createDetailedScreen(Context context, String productNumber, String serviceId, String serviceIdentifier, String displayName, ScreenId iId, boolean isBase) {
        throw notInBuild("createDetailedScreen");
    }

    @Override
    public TaskStackBuilder createCheckScreen(Context context, String serviceName, String serviceParent1Identifier, String serviceId, boolean screenId) {
        throw notInBuild("createCheckScreen");
    }

    @Override
    public TaskStackBuilder createCheckoutScreen(Context fragment, String serviceName, String serviceParent1Identifier, String serviceId, String fragmentId, boolean fragmentIdManual) {
        throw notInBuild("createCheckoutScreen");
    }

    @Override
    public TaskStackBuilder createPlanScreen(Context context, String offeringPlanId, String conversationName) {
        throw notInBuild("createPlanScreen");
    }

    @Override
    public TaskStackBuilder createPlanDetailScreen(Context context, String offeringPlanId, String conversationName, String planDetailScreenId) {
        throw notInBuild("createPlanDetailScreen");
    }

    @Override
    public TaskStackBuilder createOfferScreen(Context context, String identifier) {
        throw notInBuild("createOfferScreen");
    }

    @Override
    public TaskStackBuilder createDataScreen(Context context, String productNumber, String upgradeDataScreenId, Serializable dataConversationId) {
        throw notInBuild("createDataScreen");
    }

    @Override
    public TaskStackBuilder createOfferDetailsScreen(Context context, String productNumber, String offerDetailsId) {
        throw notInBuild("createOfferDetailsScreen");
    }

    @Override
    public TaskStackBuilder createOfferOptionsScreen(Context context, String content, String description, String productNumber, ScreenId typeScreenId) {
        throw notInBuild("createOfferOptionsScreen");
    }

    @Override
    public TaskStackBuilder createServiceDetailScreen(Context context) {
        throw notInBuild("createServiceDetailScreen");
    }

    @Override
    public TaskStackBuilder createServiceScreen(Context context, String serviceScreenId) {
        throw notInBuild("createServiceScreen");
    }

    @Override
    public TaskStackBuilder createManageScreen(Context context, String serviceId) {
        throw notInBuild("createManageScreen");
    }

    @Override
    public TaskStackBuilder createInfoScreen(Context context) {
        throw notInBuild("createInfoScreen");
    }

    @Override
    public TaskStackBuilder createEmptyScreen(Context context) {
        throw notInBuild("createEmptyScreen");
    }

    @Override
    public TaskStackBuilder createTariffScreen(Context context, String productNumber, String serviceId, String stringExtra, String providerIdentifier, String productNumberStringId, boolean isAsset1) {
        throw notInBuild("createTariffScreen");
    }

    @Override
    public TaskStackBuilder createTariffSummaryScreen(Context context, String productNumber, String sourceName, String screenTitle, String dataDetailScreenPath, boolean dataDetailScreenPathId) {
        throw notInBuild("createTariffSummaryScreen");
    }

    @Override
    public TaskStackBuilder createScreenWithIds(Context context, String serviceName, String serviceLabelIdentifier) {
        throw notInBuild("createScreenWithIds");
    }

    @Override
    public TaskStackBuilder createScreenWithData(Context context, String productNumber, String stringExtra, Serializable bundleId) {
        throw notInBuild("createScreenWithData");
    }

    @Override
    public ListItem<OfferPlan> createOfferPlanObservable(OfferPlan offer) {
        throw notInBuild("createOfferPlanObservable");
    }

    @Override
    public int getRequestCode() {
        throw notInBuild("getRequestCode");
    }

    /** The bottom-sheet rename of a service (service): its requests on the io scheduler. */
    public void initRenameServicePresenter(com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceFragment fragment) {
        fragment.setPresenter(new RenameServiceSheetPresenter(fragment, new RenameServiceRepository(repository, languageService),
                io.reactivex.schedulers.Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), analyticsService, Logger::error));
    }

    /** The bottom-sheet e-mail validation (service): the validation request; sent, the sheet closes. */
    public void attachPresenter(com.meldalio.oneapp.service.components.profilevalidate.ProfileValidateFragment fragment) {
        ActivityComponent screens = ((AppComponentImpl) ServiceLocator.getComponent()).callListComponent();
        fragment.setPresenter(new ProfileValidatePresenter(fragment, new ProfileValidateRepository(screens.serviceApi),
                new ProfileValidateRouter(fragment, screens), screens.analytics, screens.scheduler));
    }

    /**
     * The bottom-sheet PUK codes of a service's SIM (service). Its presenter reads the sheet's
     * views when created, so it follows the sheet's lifecycle from the views' creation on.
     */
    public void attachPresenter(com.meldalio.oneapp.service.components.pukcoderetrieval.PukCodeRetrievalFragment fragment) {
        RemoveSharedServicePresenter presenter = new RemoveSharedServicePresenter(fragment,
                new RemoveSharedServiceViewImpl(fragment.getContext()), new PukCodeRequestPresenter(repository), languageService);
        fragment.mPresenter = presenter;
        io.reactivex.Observable<LifecycleEvent> events = fragment.getLifecycleObservable().filter(event -> event != LifecycleEvent.CREATE);
        presenter.bindToLifecycle(events.take(1).flatMap(first -> io.reactivex.Observable.just(LifecycleEvent.CREATE, first))
                .concatWith(events.skip(1)));
    }

    // smaller: the Juvo status screen's presenter and its history card's.

    public void inject(JuvoStatusContracts.StatusView view) {
        JuvoScreens.setUp(this, view);
    }

    public void inject(com.meldalio.oneapp.service.components.juvohistorycard.JuvoHistoryCardAdapter card) {
        JuvoScreens.setUp(this, card);
    }
}
