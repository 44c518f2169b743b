/*
 * A dependency-injection factory that builds a Launcher by passing one value from each stored
 * provider to LauncherModule.createLauncher. create only captures the module and the providers,
 * and nothing is resolved until get runs. Each get call asks every provider again and calls the
 * module again, because this class caches nothing. Most providers are read through
 * ProviderHelper.provide, and a few are read with a direct get(). A null result from the module is
 * turned into a NullPointerException, so get never hands back null.
 */
package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.cmsinterface.ICmsSettingsProvider;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.commons.mqtt.usage.monitoring.IApiMonitoring;
import com.meldalio.oneapp.core.data.cms.ICentralLoggingSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.data.IHelpAndSupportDataManager;
import com.meldalio.oneapp.homegatewayinterface.cms.IHomeGatewayCmsSettingsProvider;
import com.meldalio.oneapp.launcher.di.LauncherModule;
import com.meldalio.oneapp.launcherinterface.cms.ILauncherSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuItemMapper;
import com.meldalio.oneapp.menuinterface.cms.IMenuSettingsProvider;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;

import okhttp3.CacheManager;

/**
 * Implements the raw BaseFactory type, so get returns Object. create exposes the same object as
 * BaseFactory<Launcher> for typed callers.
 */
public final class LauncherFactory implements BaseFactory {
    /**
     * The module whose createLauncher does the actual construction; this class only gathers its
     * arguments and checks the result.
     */
    private final LauncherModule module;
    /**
     * Each provider field below feeds exactly one createLauncher parameter, in declaration order.
     * When wiring a new one, match fields by their type parameter rather than by name.
     */
    private final InjectionProvider<ICmsDataManager> cmsDataManager;
    private final InjectionProvider<IHelpAndSupportDataManager> helpAndSupportDataManager;
    private final InjectionProvider<ConsentRouterFactory> apiClient;
    private final InjectionProvider<LanguageService> languageService;
    /**
     * BundleService is the same type that SsoInteractor uses as the source for its token request
     * and session loading.
     */
    private final InjectionProvider<BundleService> ssoDataManager;
    private final InjectionProvider<HomeBuilder> homeGatewayManager;
    private final InjectionProvider<SettingBuilder> sessionStore;
    private final InjectionProvider<ConsentDataManager> tokenStore;
    private final InjectionProvider<AppConfigManager> tokenProvider;
    private final InjectionProvider<TrackingHelper> analyticsTracker;
    private final InjectionProvider<CacheManager> cacheManager;
    private final InjectionProvider<IGlobalSettingsProvider> globalSettingsProvider;
    /**
     * AnalyticsTracker is the type that the chat member injectors write into their analyticsUtil
     * fields.
     */
    private final InjectionProvider<AnalyticsTracker> analyticsUtil;
    private final InjectionProvider<IMenuDataManager> menuDataManager;
    private final InjectionProvider<IServiceBuilder> menuRepository;
    private final InjectionProvider<AppUpdateRepository> navigationHelper;
    /**
     * ApiClientFactory is the type that LiveChatWidgetMembersInjector stores in the widget's
     * iEnvironment field.
     */
    private final InjectionProvider<ApiClientFactory> environment;
    private final InjectionProvider<IDeepLinkManager> loginSession;
    /**
     * Navigator is the type that WebChatFragmentMembersInjector stores in the fragment's
     * sessionVariables field.
     */
    private final InjectionProvider<Navigator> sessionVariables;
    private final InjectionProvider<AppSettings> appSettings;
    private final InjectionProvider<IApiMonitoring> apiMonitoring;
    private final InjectionProvider<ICentralLoggingSettingsProvider> centralLoggingSettingsProvider;
    /**
     * This provider and the six after it, through menuItemMapper, are read with a plain get()
     * inside get rather than through ProviderHelper.provide.
     */
    private final InjectionProvider<ICmsSettingsProvider> cmsSettingsProvider;
    /**
     * Supplies the nested LanguageService.LanguageListener type. LanguageService itself comes from
     * the separate languageService provider.
     */
    private final InjectionProvider<LanguageService.LanguageListener> configListener;
    private final InjectionProvider<ILauncherSettingsProvider> launcherSettingsProvider;
    private final InjectionProvider<ShortcutTracker> chatSessionConfig;
    private final InjectionProvider<WebChatConfig> webChatConfig;
    private final InjectionProvider<IMenuSettingsProvider> menuSettingsProvider;
    private final InjectionProvider<IMenuItemMapper> menuItemMapper;
    /**
     * ChatSessionTracker is the type that the chat fragment, activity and widget injectors store
     * in their liveChatService fields.
     */
    private final InjectionProvider<ChatSessionTracker> liveChatService;
    private final InjectionProvider<IHomeGatewayCmsSettingsProvider> homeGatewayCmsSettingsProvider;
    /**
     * Like the CMS settings group above, remoteConfig is read with a direct get() and not through
     * ProviderHelper.provide.
     */
    private final InjectionProvider<RemoteConfig> remoteConfig;
    private final InjectionProvider<ChatEventSource> chatEventSource;
    /**
     * settingCmsSettingsProvider and consentSettingsProvider are also read with direct get()
     * calls. The two providers after them go back to ProviderHelper.provide.
     */
    private final InjectionProvider<ISettingCmsSettingsProvider> settingCmsSettingsProvider;
    private final InjectionProvider<IConsentSettingsProvider> consentSettingsProvider;
    private final InjectionProvider<IHelpAndSupportSettingsProvider> helpAndSupportSettingsProvider;
    /**
     * The last createLauncher argument. A dependency appended after it must be appended in the
     * constructor, in create and in the get call too, so the positions stay aligned.
     */
    private final InjectionProvider<IAuthSettingsProvider> authSettingsProvider;

    /**
     * Private, so instances come only from create. It stores the module and every provider without
     * calling any of them, so building the factory resolves no dependency.
     */
    private LauncherFactory(final LauncherModule module,
            final InjectionProvider<ICmsDataManager> cmsDataManager,
            final InjectionProvider<IHelpAndSupportDataManager> helpAndSupportDataManager,
            final InjectionProvider<ConsentRouterFactory> apiClient,
            final InjectionProvider<LanguageService> languageService,
            final InjectionProvider<BundleService> ssoDataManager,
            final InjectionProvider<HomeBuilder> homeGatewayManager,
            final InjectionProvider<SettingBuilder> sessionStore,
            final InjectionProvider<ConsentDataManager> tokenStore,
            final InjectionProvider<AppConfigManager> tokenProvider,
            final InjectionProvider<TrackingHelper> analyticsTracker,
            final InjectionProvider<CacheManager> cacheManager,
            final InjectionProvider<IGlobalSettingsProvider> globalSettingsProvider,
            final InjectionProvider<AnalyticsTracker> analyticsUtil,
            final InjectionProvider<IMenuDataManager> menuDataManager,
            final InjectionProvider<IServiceBuilder> menuRepository,
            final InjectionProvider<AppUpdateRepository> navigationHelper,
            final InjectionProvider<ApiClientFactory> environment,
            final InjectionProvider<IDeepLinkManager> loginSession,
            final InjectionProvider<Navigator> sessionVariables,
            final InjectionProvider<AppSettings> appSettings,
            final InjectionProvider<IApiMonitoring> apiMonitoring,
            final InjectionProvider<ICentralLoggingSettingsProvider> centralLoggingSettingsProvider,
            final InjectionProvider<ICmsSettingsProvider> cmsSettingsProvider,
            final InjectionProvider<LanguageService.LanguageListener> configListener,
            final InjectionProvider<ILauncherSettingsProvider> launcherSettingsProvider,
            final InjectionProvider<ShortcutTracker> chatSessionConfig,
            final InjectionProvider<WebChatConfig> webChatConfig,
            final InjectionProvider<IMenuSettingsProvider> menuSettingsProvider,
            final InjectionProvider<IMenuItemMapper> menuItemMapper,
            final InjectionProvider<ChatSessionTracker> liveChatService,
            final InjectionProvider<IHomeGatewayCmsSettingsProvider> homeGatewayCmsSettingsProvider,
            final InjectionProvider<RemoteConfig> remoteConfig,
            final InjectionProvider<ChatEventSource> chatEventSource,
            final InjectionProvider<ISettingCmsSettingsProvider> settingCmsSettingsProvider,
            final InjectionProvider<IConsentSettingsProvider> consentSettingsProvider,
            final InjectionProvider<IHelpAndSupportSettingsProvider> helpAndSupportSettingsProvider,
            final InjectionProvider<IAuthSettingsProvider> authSettingsProvider) {
        // Plain field copies with no null checks. A null provider is not rejected here and shows
        // up only when get tries to read it.
        this.module = module;
        this.cmsDataManager = cmsDataManager;
        this.helpAndSupportDataManager = helpAndSupportDataManager;
        this.apiClient = apiClient;
        this.languageService = languageService;
        this.ssoDataManager = ssoDataManager;
        this.homeGatewayManager = homeGatewayManager;
        this.sessionStore = sessionStore;
        this.tokenStore = tokenStore;
        this.tokenProvider = tokenProvider;
        this.analyticsTracker = analyticsTracker;
        this.cacheManager = cacheManager;
        this.globalSettingsProvider = globalSettingsProvider;
        this.analyticsUtil = analyticsUtil;
        this.menuDataManager = menuDataManager;
        this.menuRepository = menuRepository;
        this.navigationHelper = navigationHelper;
        this.environment = environment;
        this.loginSession = loginSession;
        this.sessionVariables = sessionVariables;
        this.appSettings = appSettings;
        this.apiMonitoring = apiMonitoring;
        this.centralLoggingSettingsProvider = centralLoggingSettingsProvider;
        this.cmsSettingsProvider = cmsSettingsProvider;
        this.configListener = configListener;
        this.launcherSettingsProvider = launcherSettingsProvider;
        this.chatSessionConfig = chatSessionConfig;
        this.webChatConfig = webChatConfig;
        this.menuSettingsProvider = menuSettingsProvider;
        this.menuItemMapper = menuItemMapper;
        this.liveChatService = liveChatService;
        this.homeGatewayCmsSettingsProvider = homeGatewayCmsSettingsProvider;
        this.remoteConfig = remoteConfig;
        this.chatEventSource = chatEventSource;
        this.settingCmsSettingsProvider = settingCmsSettingsProvider;
        this.consentSettingsProvider = consentSettingsProvider;
        this.helpAndSupportSettingsProvider = helpAndSupportSettingsProvider;
        this.authSettingsProvider = authSettingsProvider;
    }

    /**
     * Resolves every provider afresh on each call and passes the values by position to
     * createLauncher. Whether two calls yield the same Launcher depends on createLauncher, not on
     * this method.
     */
    @Override
    public final Object get() {
        // Arguments must follow createLauncher's parameter list exactly, in the same order as the
        // fields and the create parameters. Java evaluates them left to right, so providers are
        // asked in this sequence, and one that throws stops the later ones from being asked.
        Launcher proxyResult = module
                .createLauncher(ProviderHelper.<ICmsDataManager>provide(cmsDataManager),
                        ProviderHelper.<IHelpAndSupportDataManager>provide(helpAndSupportDataManager),
                        ProviderHelper.<ConsentRouterFactory>provide(apiClient),
                        ProviderHelper.<LanguageService>provide(languageService),
                        ProviderHelper.<BundleService>provide(ssoDataManager),
                        ProviderHelper.<HomeBuilder>provide(homeGatewayManager),
                        ProviderHelper.<SettingBuilder>provide(sessionStore),
                        ProviderHelper.<ConsentDataManager>provide(tokenStore),
                        ProviderHelper.<AppConfigManager>provide(tokenProvider),
                        ProviderHelper.<TrackingHelper>provide(analyticsTracker),
                        ProviderHelper.<CacheManager>provide(cacheManager),
                        ProviderHelper.<IGlobalSettingsProvider>provide(globalSettingsProvider),
                        ProviderHelper.<AnalyticsTracker>provide(analyticsUtil),
                        ProviderHelper.<IMenuDataManager>provide(menuDataManager),
                        ProviderHelper.<IServiceBuilder>provide(menuRepository),
                        ProviderHelper.<AppUpdateRepository>provide(navigationHelper),
                        ProviderHelper.<ApiClientFactory>provide(environment),
                        ProviderHelper.<IDeepLinkManager>provide(loginSession),
                        ProviderHelper.<Navigator>provide(sessionVariables),
                        ProviderHelper.<AppSettings>provide(appSettings),
                        ProviderHelper.<IApiMonitoring>provide(apiMonitoring),
                        ProviderHelper.<ICentralLoggingSettingsProvider>provide(centralLoggingSettingsProvider),
                        cmsSettingsProvider.get(), configListener.get(),
                        launcherSettingsProvider.get(), chatSessionConfig.get(),
                        webChatConfig.get(), menuSettingsProvider.get(), menuItemMapper.get(),
                        ProviderHelper.<ChatSessionTracker>provide(liveChatService),
                        ProviderHelper.<IHomeGatewayCmsSettingsProvider>provide(homeGatewayCmsSettingsProvider),
                        remoteConfig.get(),
                        ProviderHelper.<ChatEventSource>provide(chatEventSource),
                        settingCmsSettingsProvider.get(), consentSettingsProvider.get(),
                        ProviderHelper.<IHelpAndSupportSettingsProvider>provide(helpAndSupportSettingsProvider),
                        ProviderHelper.<IAuthSettingsProvider>provide(authSettingsProvider));
        // Enforces the non-nullable provides contract. A null from the module becomes an immediate
        // NullPointerException here instead of a later failure in code that injected the Launcher.
        if (proxyResult == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        // Returned as Object because of the raw BaseFactory, though the value is always a non-null
        // Launcher at this point.
        return proxyResult;
    }

    /**
     * Takes the same parameters in the same order as the private constructor and forwards them
     * unchanged. Adding a dependency means touching create, the constructor, a field and the
     * createLauncher call, with the position kept consistent in all four.
     */
    public static BaseFactory<Launcher> create(final LauncherModule module,
            final InjectionProvider<ICmsDataManager> cmsDataManager,
            final InjectionProvider<IHelpAndSupportDataManager> helpAndSupportDataManager,
            final InjectionProvider<ConsentRouterFactory> apiClient,
            final InjectionProvider<LanguageService> languageService,
            final InjectionProvider<BundleService> ssoDataManager,
            final InjectionProvider<HomeBuilder> homeGatewayManager,
            final InjectionProvider<SettingBuilder> sessionStore,
            final InjectionProvider<ConsentDataManager> tokenStore,
            final InjectionProvider<AppConfigManager> tokenProvider,
            final InjectionProvider<TrackingHelper> analyticsTracker,
            final InjectionProvider<CacheManager> cacheManager,
            final InjectionProvider<IGlobalSettingsProvider> globalSettingsProvider,
            final InjectionProvider<AnalyticsTracker> analyticsUtil,
            final InjectionProvider<IMenuDataManager> menuDataManager,
            final InjectionProvider<IServiceBuilder> menuRepository,
            final InjectionProvider<AppUpdateRepository> navigationHelper,
            final InjectionProvider<ApiClientFactory> environment,
            final InjectionProvider<IDeepLinkManager> loginSession,
            final InjectionProvider<Navigator> sessionVariables,
            final InjectionProvider<AppSettings> appSettings,
            final InjectionProvider<IApiMonitoring> apiMonitoring,
            final InjectionProvider<ICentralLoggingSettingsProvider> centralLoggingSettingsProvider,
            final InjectionProvider<ICmsSettingsProvider> cmsSettingsProvider,
            final InjectionProvider<LanguageService.LanguageListener> configListener,
            final InjectionProvider<ILauncherSettingsProvider> launcherSettingsProvider,
            final InjectionProvider<ShortcutTracker> chatSessionConfig,
            final InjectionProvider<WebChatConfig> webChatConfig,
            final InjectionProvider<IMenuSettingsProvider> menuSettingsProvider,
            final InjectionProvider<IMenuItemMapper> menuItemMapper,
            final InjectionProvider<ChatSessionTracker> liveChatService,
            final InjectionProvider<IHomeGatewayCmsSettingsProvider> homeGatewayCmsSettingsProvider,
            final InjectionProvider<RemoteConfig> remoteConfig,
            final InjectionProvider<ChatEventSource> chatEventSource,
            final InjectionProvider<ISettingCmsSettingsProvider> settingCmsSettingsProvider,
            final InjectionProvider<IConsentSettingsProvider> consentSettingsProvider,
            final InjectionProvider<IHelpAndSupportSettingsProvider> helpAndSupportSettingsProvider,
            final InjectionProvider<IAuthSettingsProvider> authSettingsProvider) {
        // Each call returns a new factory; this method caches or shares nothing between calls.
        return new LauncherFactory(module, cmsDataManager, helpAndSupportDataManager, apiClient,
                languageService, ssoDataManager, homeGatewayManager, sessionStore, tokenStore,
                tokenProvider, analyticsTracker, cacheManager, globalSettingsProvider,
                analyticsUtil, menuDataManager, menuRepository, navigationHelper, environment,
                loginSession, sessionVariables, appSettings, apiMonitoring,
                centralLoggingSettingsProvider, cmsSettingsProvider, configListener,
                launcherSettingsProvider, chatSessionConfig, webChatConfig, menuSettingsProvider,
                menuItemMapper, liveChatService, homeGatewayCmsSettingsProvider, remoteConfig,
                chatEventSource, settingCmsSettingsProvider, consentSettingsProvider,
                helpAndSupportSettingsProvider, authSettingsProvider);
    }
}
