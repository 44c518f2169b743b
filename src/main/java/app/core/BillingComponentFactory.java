package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;
import com.meldalio.oneapp.billinginterface.cms.IBillingSettingsProvider;
import com.meldalio.oneapp.core.utils.DownloadStateManager;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;

/**
 * Builds the BillingBuilder through BillingModule from 33 providers, listed in the same order as
 * the parameters of provideBillingBuilder. Because every provider has a different type argument, a
 * swapped argument fails to compile rather than wiring the wrong dependency.
 */
public final class BillingComponentFactory implements BaseFactory {
    private final BillingModule billingModule;
    private final InjectionProvider<AccountRepository> accountRepositoryProvider;
    private final InjectionProvider<IMenuEventEmitter> menuEventEmitterProvider;
    private final InjectionProvider<ProfileService> profileServiceProvider;
    private final InjectionProvider<LanguageService> languageServiceProvider;
    private final InjectionProvider<BillingIdentifierStore> billingIdentifierStoreProvider;
    private final InjectionProvider<BillingAccountSource> billingAccountSourceProvider;
    /**
     * HomeBuilder is resolved eagerly. A HomeBuilder must therefore be buildable before any
     * BillingBuilder, and so before DashboardService or BillingNavigator.
     */
    private final InjectionProvider<HomeBuilder> homeBuilderProvider;
    private final InjectionProvider<IntentFactory2> intentFactoryProvider;
    private final InjectionProvider<PaymentService> paymentServiceProvider;
    private final InjectionProvider<IBillingSettingsProvider> billingSettingsProvider;
    private final InjectionProvider<AnalyticsTracker> analyticsTrackerProvider;
    private final InjectionProvider<BundleService> bundleServiceProvider;
    private final InjectionProvider<DateFormatUtil> dateFormatUtilProvider;
    /**
     * PaymentSettings here and IPaymentSettingsProvider below are different bindings despite the
     * similar field names. Both are passed to the module.
     */
    private final InjectionProvider<PaymentSettings> paymentSettingsModelProvider;
    private final InjectionProvider<ApiClient> apiClientProvider;
    private final InjectionProvider<IMenuDataManager> menuDataManagerProvider;
    private final InjectionProvider<FeatureFlagService> featureFlagServiceProvider;
    private final InjectionProvider<DownloadStateManager> downloadStateManagerProvider;
    private final InjectionProvider<IServiceModelStream> serviceModelStreamProvider;
    private final InjectionProvider<PhoneNumberTool> phoneNumberToolProvider;
    private final InjectionProvider<AnalyticsConfig> analyticsConfigProvider;
    /**
     * This is the only provider handed over lazily in get(). Building a BillingBuilder never
     * builds a SettingBuilder; that happens only when the builder first asks for it.
     */
    private final InjectionProvider<SettingBuilder> settingBuilderProvider;
    private final InjectionProvider<IPaymentSettingsProvider> paymentSettingsProvider;
    private final InjectionProvider<IServicePreferences> servicePreferencesProvider;
    private final InjectionProvider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider;
    private final InjectionProvider<ConsentRouterFactory> consentRouterFactoryProvider;
    private final InjectionProvider<AssetService> assetServiceProvider;
    private final InjectionProvider<DashboardSettings> dashboardSettingsProvider;
    private final InjectionProvider<BillingDataSource> billingDataSourceProvider;
    private final InjectionProvider<ContextualHelpSheetFactory> contextualHelpSheetFactoryProvider;
    private final InjectionProvider<FeatureManager> featureManagerProvider;
    private final InjectionProvider<NotificationService> notificationServiceProvider;
    private final InjectionProvider<ConsentSettingsLoader> consentSettingsLoaderProvider;

    /**
     * The constructor is private. Instances come only from create, which fixes the generic type as
     * BillingBuilder.
     */
    private BillingComponentFactory(BillingModule billingModule, InjectionProvider<AccountRepository> accountRepositoryProvider, InjectionProvider<IMenuEventEmitter> menuEventEmitterProvider, InjectionProvider<ProfileService> profileServiceProvider, InjectionProvider<LanguageService> languageServiceProvider, InjectionProvider<BillingIdentifierStore> billingIdentifierStoreProvider, InjectionProvider<BillingAccountSource> billingAccountSourceProvider, InjectionProvider<HomeBuilder> homeBuilderProvider, InjectionProvider<IntentFactory2> intentFactoryProvider, InjectionProvider<PaymentService> paymentServiceProvider, InjectionProvider<IBillingSettingsProvider> billingSettingsProvider, InjectionProvider<AnalyticsTracker> analyticsTrackerProvider, InjectionProvider<BundleService> bundleServiceProvider, InjectionProvider<DateFormatUtil> dateFormatUtilProvider, InjectionProvider<PaymentSettings> paymentSettingsModelProvider, InjectionProvider<ApiClient> apiClientProvider, InjectionProvider<IMenuDataManager> menuDataManagerProvider, InjectionProvider<FeatureFlagService> featureFlagServiceProvider, InjectionProvider<DownloadStateManager> downloadStateManagerProvider, InjectionProvider<IServiceModelStream> serviceModelStreamProvider, InjectionProvider<PhoneNumberTool> phoneNumberToolProvider, InjectionProvider<AnalyticsConfig> analyticsConfigProvider, InjectionProvider<SettingBuilder> settingBuilderProvider, InjectionProvider<IPaymentSettingsProvider> paymentSettingsProvider, InjectionProvider<IServicePreferences> servicePreferencesProvider, InjectionProvider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider, InjectionProvider<ConsentRouterFactory> consentRouterFactoryProvider, InjectionProvider<AssetService> assetServiceProvider, InjectionProvider<DashboardSettings> dashboardSettingsProvider, InjectionProvider<BillingDataSource> billingDataSourceProvider, InjectionProvider<ContextualHelpSheetFactory> contextualHelpSheetFactoryProvider, InjectionProvider<FeatureManager> featureManagerProvider, InjectionProvider<NotificationService> notificationServiceProvider, InjectionProvider<ConsentSettingsLoader> consentSettingsLoaderProvider) {
        this.billingModule = billingModule;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.menuEventEmitterProvider = menuEventEmitterProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.languageServiceProvider = languageServiceProvider;
        this.billingIdentifierStoreProvider = billingIdentifierStoreProvider;
        this.billingAccountSourceProvider = billingAccountSourceProvider;
        this.homeBuilderProvider = homeBuilderProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.paymentServiceProvider = paymentServiceProvider;
        this.billingSettingsProvider = billingSettingsProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.bundleServiceProvider = bundleServiceProvider;
        this.dateFormatUtilProvider = dateFormatUtilProvider;
        this.paymentSettingsModelProvider = paymentSettingsModelProvider;
        this.apiClientProvider = apiClientProvider;
        this.menuDataManagerProvider = menuDataManagerProvider;
        this.featureFlagServiceProvider = featureFlagServiceProvider;
        this.downloadStateManagerProvider = downloadStateManagerProvider;
        this.serviceModelStreamProvider = serviceModelStreamProvider;
        this.phoneNumberToolProvider = phoneNumberToolProvider;
        this.analyticsConfigProvider = analyticsConfigProvider;
        this.settingBuilderProvider = settingBuilderProvider;
        this.paymentSettingsProvider = paymentSettingsProvider;
        this.servicePreferencesProvider = servicePreferencesProvider;
        this.serviceCmsSettingsProvider = serviceCmsSettingsProvider;
        this.consentRouterFactoryProvider = consentRouterFactoryProvider;
        this.assetServiceProvider = assetServiceProvider;
        this.dashboardSettingsProvider = dashboardSettingsProvider;
        this.billingDataSourceProvider = billingDataSourceProvider;
        this.contextualHelpSheetFactoryProvider = contextualHelpSheetFactoryProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.notificationServiceProvider = notificationServiceProvider;
        this.consentSettingsLoaderProvider = consentSettingsLoaderProvider;
    }

    /**
     * The arguments are copied into fields in the same order. Adding a dependency means extending
     * this method, the constructor, a field and the call in get() together.
     */
    public static BaseFactory<BillingBuilder> create(BillingModule billingModule, InjectionProvider<AccountRepository> accountRepositoryProvider, InjectionProvider<IMenuEventEmitter> menuEventEmitterProvider, InjectionProvider<ProfileService> profileServiceProvider, InjectionProvider<LanguageService> languageServiceProvider, InjectionProvider<BillingIdentifierStore> billingIdentifierStoreProvider, InjectionProvider<BillingAccountSource> billingAccountSourceProvider, InjectionProvider<HomeBuilder> homeBuilderProvider, InjectionProvider<IntentFactory2> intentFactoryProvider, InjectionProvider<PaymentService> paymentServiceProvider, InjectionProvider<IBillingSettingsProvider> billingSettingsProvider, InjectionProvider<AnalyticsTracker> analyticsTrackerProvider, InjectionProvider<BundleService> bundleServiceProvider, InjectionProvider<DateFormatUtil> dateFormatUtilProvider, InjectionProvider<PaymentSettings> paymentSettingsModelProvider, InjectionProvider<ApiClient> apiClientProvider, InjectionProvider<IMenuDataManager> menuDataManagerProvider, InjectionProvider<FeatureFlagService> featureFlagServiceProvider, InjectionProvider<DownloadStateManager> downloadStateManagerProvider, InjectionProvider<IServiceModelStream> serviceModelStreamProvider, InjectionProvider<PhoneNumberTool> phoneNumberToolProvider, InjectionProvider<AnalyticsConfig> analyticsConfigProvider, InjectionProvider<SettingBuilder> settingBuilderProvider, InjectionProvider<IPaymentSettingsProvider> paymentSettingsProvider, InjectionProvider<IServicePreferences> servicePreferencesProvider, InjectionProvider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider, InjectionProvider<ConsentRouterFactory> consentRouterFactoryProvider, InjectionProvider<AssetService> assetServiceProvider, InjectionProvider<DashboardSettings> dashboardSettingsProvider, InjectionProvider<BillingDataSource> billingDataSourceProvider, InjectionProvider<ContextualHelpSheetFactory> contextualHelpSheetFactoryProvider, InjectionProvider<FeatureManager> featureManagerProvider, InjectionProvider<NotificationService> notificationServiceProvider, InjectionProvider<ConsentSettingsLoader> consentSettingsLoaderProvider) {
        return new BillingComponentFactory(billingModule, accountRepositoryProvider, menuEventEmitterProvider, profileServiceProvider, languageServiceProvider, billingIdentifierStoreProvider, billingAccountSourceProvider, homeBuilderProvider, intentFactoryProvider, paymentServiceProvider, billingSettingsProvider, analyticsTrackerProvider, bundleServiceProvider, dateFormatUtilProvider, paymentSettingsModelProvider, apiClientProvider, menuDataManagerProvider, featureFlagServiceProvider, downloadStateManagerProvider, serviceModelStreamProvider, phoneNumberToolProvider, analyticsConfigProvider, settingBuilderProvider, paymentSettingsProvider, servicePreferencesProvider, serviceCmsSettingsProvider, consentRouterFactoryProvider, assetServiceProvider, dashboardSettingsProvider, billingDataSourceProvider, contextualHelpSheetFactoryProvider, featureManagerProvider, notificationServiceProvider, consentSettingsLoaderProvider);
    }

    @Override
    public final Object get() {
        // Of the 33 providers, 32 are resolved before the module is called and one,
        // SettingBuilder, is deferred. Any of the 32 that throws aborts the whole build, and the
        // module is never reached.
        BillingBuilder billingBuilder = this.billingModule.provideBillingBuilder(this.accountRepositoryProvider.get(), this.menuEventEmitterProvider.get(), this.profileServiceProvider.get(), this.languageServiceProvider.get(), this.billingIdentifierStoreProvider.get(), this.billingAccountSourceProvider.get(), this.homeBuilderProvider.get(), this.intentFactoryProvider.get(), this.paymentServiceProvider.get(), this.billingSettingsProvider.get(), this.analyticsTrackerProvider.get(), this.bundleServiceProvider.get(), this.dateFormatUtilProvider.get(), this.paymentSettingsModelProvider.get(), this.apiClientProvider.get(), this.menuDataManagerProvider.get(), this.featureFlagServiceProvider.get(), this.downloadStateManagerProvider.get(), this.serviceModelStreamProvider.get(), this.phoneNumberToolProvider.get(), this.analyticsConfigProvider.get(), LazyProviders.lazy(this.settingBuilderProvider), this.paymentSettingsProvider.get(), this.servicePreferencesProvider.get(), this.serviceCmsSettingsProvider.get(), this.consentRouterFactoryProvider.get(), this.assetServiceProvider.get(), this.dashboardSettingsProvider.get(), this.billingDataSourceProvider.get(), this.contextualHelpSheetFactoryProvider.get(), this.featureManagerProvider.get(), this.notificationServiceProvider.get(), this.consentSettingsLoaderProvider.get());
        // The module must not return null. The NullPointerException surfaces here for every caller
        // of get().
        if (billingBuilder == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        // get() returns Object. Only create carries the BillingBuilder type, so callers depend on
        // it for the cast.
        return billingBuilder;
    }
}
