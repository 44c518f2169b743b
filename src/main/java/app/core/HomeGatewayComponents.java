package app.core;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegateway.di.HgwScopedModule;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.LocalGateway;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwWifiManager;
import com.meldalio.oneapp.homegatewayinterface.utils.IUpnpManager;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;

/**
 * The home router area's objects, made once by the program's component: the router's settings,
 * discovery, the phone's Wi-Fi, the router in use and, for it, the per-router objects of
 * HgwScopedModule (client, session, SOAP service, data manager), built again when the router in
 * use changes.
 */
public final class HomeGatewayComponents implements PresenterComponentBuilder {

    public final Context context;
    public final CoreComponent core;
    public final LanguageService languageService;
    public final GatewayConfig settingsProvider;
    public final IHomeGatewayPreferences preferences;
    public final IHomeGatewayStream stream;
    public final GatewayStorage gatewayStorage = new GatewayStorage();
    public final IUpnpManager upnpManager;
    public final IHgwWifiManager wifiManager;
    public final WifiHelperProvider wifiHelperProvider;
    public final HgwErrorHandler errorHandler = new HgwErrorHandler();
    public final HgwNavigator navigator = new HgwNavigator();
    public final HgwNavigator router = navigator;
    public final AnalyticsTracker analyticsManager;
    /** Where the internet access screen's failed calls go. */
    public final HgwErrorHandler internetAccessService = errorHandler;
    public final HgwNavigator navigationRouter = navigator;
    /** The channel interference screen's aliases: where it leads, the names given to routers, the main thread. */
    public final HgwNavigator appRouter = navigator;
    public final IHomeGatewayPreferences userPreferences;
    public final io.reactivex.Scheduler schedulerProvider = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    /** The names the user gave the routers. */
    public final GatewayNameService gatewayService;
    public final AnalyticsTracker analyticsService;
    /** The names and icons the user gave the devices of the home network. */
    public final IHomeGatewayPreferences deviceRepository;
    public final io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    /** The texts of the router screens. */
    public final LanguageService resourceProvider;
    /** The router features of the CMS configuration; the program's component sets it. */
    public com.meldalio.oneapp.homegatewayinterface.cms.IHomeGatewayCmsSettingsProvider cmsProvider;
    /** The help area's settings (the CMS's help module) and its landing, the home screen's help tab; the program's component sets both. */
    public com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider helpSettings;
    public java.util.function.Function<Context, Intent> helpIntent;
    public final com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider helpSupportProvider =
            () -> helpSettings == null ? null : helpSettings.getHelpAndSupportSettings();
    public final com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider helpSettingsProvider = helpSupportProvider;
    public final com.meldalio.oneapp.homegatewayinterface.cms.IHomeGatewayCmsSettingsProvider cmsSettingsProvider = () -> cmsProvider.getHomeGatewayCmsSettings();
    /** The router's radios as last read, and the channels set band by band. */
    public final BandRepository bandRepository = new BandRepository();
    public final RadioRepository radioRepository = new RadioRepository();
    /** The router settings' aliases of the objects above. */
    public final HomeGatewayPreferences configApi;
    public final IHgwWifiManager wifiSupport;
    public final HgwNavigator networkUtils = navigator;
    public final IHgwWifiManager wifiComponent;
    public final IHomeGatewayPreferences deviceComponent;
    public final HgwErrorHandler statusComponent = errorHandler;
    /** The devices screen's aliases: the names given to devices, the main thread, the error screen. */
    public final IHomeGatewayPreferences deviceApi;
    public final io.reactivex.Scheduler uiScheduler = scheduler;
    public final HgwErrorHandler errorMapper = errorHandler;
    /** The device settings' aliases: the data manager of the router in use, and where changed devices go out. */
    public final java.util.function.Supplier<com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager> hostProvider = this::gatewayDataManager;
    public final io.reactivex.subjects.Subject<Object> eventBus = io.reactivex.subjects.PublishSubject.create();
    /** The router in use and its name. */
    public final GatewayRepository gatewayRepository;
    /** The time rules' aliases: where a rule screen leads, the names given to devices, the analytics. */
    public final HgwNavigator timeRuleRepository = navigator;
    public final IHomeGatewayPreferences deviceService;
    public final AnalyticsTracker trackingService;
    /** The router dashboard's aliases: discovery, the phone's Wi-Fi, the router's SSDP search, the routers' update times, the router in use, help and analytics. */
    public final HomeGatewayComponents gatewayInteractor = this;
    public final IHgwWifiManager wifiInteractor;
    public final IUpnpManager cpeInteractor;
    public final HgwNavigator rebootInteractor = navigator;
    public final IHomeGatewayPreferences restoreInteractor;
    public final GatewayStorage statusInteractor = gatewayStorage;
    public final com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider helpProvider = helpSupportProvider;
    public final AnalyticsTracker analytics;
    /** The setup's aliases: the router found and its password checked, the phone's Wi-Fi. */
    public final HomeGatewayComponents routerRepository = this;
    public final IHgwWifiManager wifiRepository;

    private final OkHttpClient httpClient;
    private final JsonMapper jsonMapper = new JsonMapper(new Gson());
    private final HgwScopedModule module = new HgwScopedModule();
    private IGateway scopedFor;
    private IGatewayDataManager scoped;

    public HomeGatewayComponents(Context context, CoreComponent core, LanguageService languageService, OkHttpClient httpClient) {
        this.context = context;
        this.core = core;
        this.languageService = languageService;
        this.httpClient = httpClient;
        settingsProvider = new GatewayConfig(context);
        preferences = configApi = new HomeGatewayPreferences(context);
        restoreInteractor = preferences;
        userPreferences = preferences;
        stream = new HomeGatewayStream();
        upnpManager = cpeInteractor = new UpnpManager(settingsProvider, httpClient);
        wifiManager = wifiSupport = wifiComponent = wifiInteractor = wifiRepository = new HgwWifiManager(context);
        wifiHelperProvider = () -> wifiManager;
        analyticsManager = core.getAnalyticsProvider().get();
        analyticsService = analytics = analyticsManager;
        gatewayService = new GatewayNameService(preferences, stream);
        deviceRepository = deviceComponent = deviceApi = deviceService = preferences;
        trackingService = analyticsManager;
        resourceProvider = languageService;
        gatewayRepository = new GatewayRepository(gatewayStorage, gatewayService);
    }

    /**
     * Looks for the router on the home network and makes the first one found the router in use,
     * with the password stored for its serial.
     */
    public Observable<LocalGateway> discoverGateway() {
        return upnpManager.discoverTR64Gateway(IUpnpManager.TIMEOUT_UPNP_QUICK_DISCOVERY)
                .take(1)
                .doOnNext(gateway -> {
                    gateway.getDevice().setDevicePassword(preferences.getGatewayPassword(gateway.deviceSerial()));
                    gatewayStorage.setGateway(gateway);
                });
    }

    /** The data manager of the router in use; without one, its calls fail as "no router found". */
    public synchronized IGatewayDataManager gatewayDataManager() {
        IGateway gateway = gatewayStorage.getGateway();
        if (scoped == null || scopedFor != gateway) {
            GatewayService service = null;
            if (gateway != null) {
                GatewayStreamRepository streamRepository = module.provideStreamRepository(module.provideCpeSerial(gateway), preferences, stream);
                GatewayRestClient client = module.provideRestClient(httpClient.newBuilder(), gateway, settingsProvider,
                        module.provideCredentials(settingsProvider, gateway), streamRepository, module.provideAuthenticator(jsonMapper));
                service = client == null ? null : module.provideGatewayService(client, jsonMapper, module.provideSessionHolder(), preferences);
            }
            scoped = module.provideGatewayDataManager(core, upnpManager, service, gatewayStorage, gateway, preferences);
            scopedFor = gateway;
        }
        return scoped;
    }

    @Override
    public Intent provideHomeGatewayIntent(Context context, boolean afterSetup) {
        return new Intent().setClassName(context, "com.meldalio.oneapp.home.components.home.HomeActivity")
                .putExtra("HomeGateway.AfterSetup", afterSetup);
    }

    @Override
    public Intent provideHostsActivityIntent(Context context, String productId, String homeId, java.util.HashMap<String, String> serviceCategory) {
        return new Intent().setClassName(context, "com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity")
                .putExtra("SelfCareHgwHostsContract.ProductId", productId)
                .putExtra("SelfCareHgwHostsContract.HgwDevice", homeId)
                .putExtra("SelfCareHgwHostsContract.ServiceCategory", serviceCategory);
    }

    @Override
    public void attachView(HostsContract.HostsView view) {
        HgwDataManager dataManager = ((AppComponentImpl) ServiceLocator.getComponent()).hgwDataManager();
        view.setPresenter(new SelfCareHgwHostsPresenter(view, dataManager, languageService, (context, homeId, device) -> {
            context.startActivity(new Intent().setClassName(context, "com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity")
                    .putExtra("HostDetailsContract.ProductId", view.getProductId())
                    .putExtra("HostDetailsContract.Extras.Host", device.getId())
                    .putExtra("HostDetailsContract.Extras.DeviceServiceId", homeId)
                    .putExtra("HostDetailsContract.ServiceCategory", view.getServiceCategory()));
            return kotlin.Unit.INSTANCE;
        }));
    }

    @Override
    public void build(HostDetailsContract.View view) {
        AppComponentImpl component = (AppComponentImpl) ServiceLocator.getComponent();
        view.setPresenter(new HostDetailsPresenter(view, component.hgwDataManager(), component.homeGatewayV2Stream(), analyticsManager));
    }

    @Override
    public void attachView(DeviceCategoryContracts.DeviceCategoryView view) {
        view.setPresenter(new EditHostFragmentPresenter(view, ((AppComponentImpl) ServiceLocator.getComponent()).hgwDataManager()));
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.onboardingbase.OnboardingBaseFragment fragment) {
        switch (fragment.getSetupStep()) {
            case WELCOME:
                fragment.setPresenter(new GatewayWelcomePresenter(fragment, languageService, stream));
                break;
            case PLACE1:
                fragment.setPresenter(new GatewayPlacePresenter(fragment, languageService, stream));
                break;
            default:
                fragment.setPresenter(new GatewayPairPresenter(fragment, languageService, stream));
        }
    }

    private com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment onboardingPage(
            com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment page,
            com.meldalio.oneapp.homegatewayinterface.HgwOnboardingStep step) {
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putSerializable("OnboardingBaseFragment.EXTRA_STEP", step);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment createShortOnboardingFragment(String serviceName) {
        ConsentProductFragment page = new ConsentProductFragment();
        onboardingPage(page, com.meldalio.oneapp.homegatewayinterface.HgwOnboardingStep.SHORTONBOARDING)
                .getArguments().putString("OnboardingBaseFragment.EXTRA_PRODUCT_ID", serviceName);
        return page;
    }

    @Override
    public com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment createIntroFragment() {
        return onboardingPage(new ConsentOnboardingFragment(), com.meldalio.oneapp.homegatewayinterface.HgwOnboardingStep.INTRO);
    }

    @Override
    public com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment createSettingsFragment() {
        return onboardingPage(new ConsentLinksFragment(), com.meldalio.oneapp.homegatewayinterface.HgwOnboardingStep.SETTINGS);
    }

    @Override
    public com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment createTimeRulesFragment() {
        return onboardingPage(new ConsentPlaceFragment(), com.meldalio.oneapp.homegatewayinterface.HgwOnboardingStep.TIMERULES);
    }

    @Override
    public com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment createActivationFragment() {
        return onboardingPage(new ConsentPairFragment(), com.meldalio.oneapp.homegatewayinterface.HgwOnboardingStep.ACTIVATION);
    }

    @Override
    public com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment createSetupMeshFragment() {
        return onboardingPage(new ConsentSetupFragment(), com.meldalio.oneapp.homegatewayinterface.HgwOnboardingStep.SETUPMESH);
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment fragment) {
        fragment.setPresenter(new HgwOnboardingPagePresenter(fragment, languageService, fragment.getStep()));
        fragment.htmlFormatter = (urls, labels) -> new OnboardingFragmentFactory(fragment.getViewContext(), this,
                ((AppComponentImpl) ServiceLocator.getComponent()).getSettingBuilder()).createSettingsView(urls, labels);
    }

    /** Gives the overview's router card its presenter, for the router in use. */
    public void setupPresenter(com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView view) {
        view.setPresenter(new HgwCardItemPresenter(view, gatewayDataManager(), navigator));
    }
}
