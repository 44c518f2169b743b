/*
 * Assembles a BillingBuilder from BillingModule plus thirty-three providers. create takes the
 * module and the providers in a fixed order and stores them unchanged. get() then resolves the
 * providers and passes the results, in that same order, to provideBillingBuilder. Every provider
 * but one is resolved with get(); the SettingBuilder provider is handed over through
 * LazyProviders.lazy instead. Nothing is cached, so every get() makes a fresh module call, and a
 * null result is rejected with a NullPointerException.
 */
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
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BillingComponentFactory implements Factory {
    /**
     * Module whose provideBillingBuilder does the actual construction; this class only gathers and
     * orders its arguments.
     */
    private final BillingModule billingModule;
    /**
     * Supplies the first argument. BillingDataFactory is the factory in this package that produces
     * AccountRepository.
     */
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<IMenuEventEmitter> menuEventEmitterProvider;
    private final Provider<ProfileService> profileServiceProvider;
    private final Provider<LanguageService> languageServiceProvider;
    /**
     * BillingIdentifierStore provider, fifth argument. BillingIdentifierStoreFactory builds that
     * type from the module with no dependencies.
     */
    private final Provider<BillingIdentifierStore> billingIdentifierStoreProvider;
    /**
     * BillingAccountSource provider, sixth argument. BillingAccountSourceFactory builds this type
     * from a lazily wrapped AccountRepository.
     */
    private final Provider<BillingAccountSource> billingAccountSourceProvider;
    private final Provider<HomeBuilder> homeBuilderProvider;
    /**
     * Holds a provider of IPaymentBuilder, whose result becomes the eighth argument of
     * provideBillingBuilder.
     */
    private final Provider<IPaymentBuilder> intentFactoryProvider;
    private final Provider<PaymentService> paymentServiceProvider;
    /**
     * get() on this field yields an IBillingSettingsProvider instance, the tenth argument. Keep it
     * apart from paymentSettingsModelProvider and paymentSettingsProvider, which carry different
     * types.
     */
    private final Provider<IBillingSettingsProvider> billingSettingsProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<BundleService> bundleServiceProvider;
    private final Provider<DateFormatUtil> dateFormatUtilProvider;
    /**
     * Supplies a PaymentSettings object as the fourteenth argument. It is distinct from the
     * IPaymentSettingsProvider held in paymentSettingsProvider.
     */
    private final Provider<PaymentSettings> paymentSettingsModelProvider;
    /**
     * ApiClient, the fifteenth argument, is the same type that BillingDataFactory and
     * BillingServiceFactory resolve for their own products.
     */
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<IMenuDataManager> menuDataManagerProvider;
    private final Provider<FeatureFlagService> featureFlagServiceProvider;
    private final Provider<DownloadStateManager> downloadStateManagerProvider;
    private final Provider<IServiceModelStream> serviceModelStreamProvider;
    private final Provider<PhoneNumberTool> phoneNumberToolProvider;
    private final Provider<AnalyticsConfig> analyticsConfigProvider;
    /**
     * This is the only provider that get() passes through LazyProviders.lazy instead of resolving.
     * It fills the twenty-second argument.
     */
    private final Provider<SettingBuilder> settingBuilderProvider;
    /**
     * Supplies an IPaymentSettingsProvider as the twenty-third argument, next to the lazily
     * wrapped SettingBuilder.
     */
    private final Provider<IPaymentSettingsProvider> paymentSettingsProvider;
    private final Provider<IServicePreferences> servicePreferencesProvider;
    private final Provider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider;
    private final Provider<ConsentRouterFactory> consentRouterFactoryProvider;
    private final Provider<AssetService> assetServiceProvider;
    private final Provider<DashboardSettings> dashboardSettingsProvider;
    /**
     * BillingDataSource provider, twenty-ninth argument. BillingDataServiceFactory also resolves
     * this type for the BillingDataService it builds.
     */
    private final Provider<BillingDataSource> billingDataSourceProvider;
    private final Provider<ContextualHelpSheetFactory> contextualHelpSheetFactoryProvider;
    private final Provider<FeatureManager> featureManagerProvider;
    private final Provider<NotificationService> notificationServiceProvider;
    private final Provider<ConsentSettingsLoader> consentSettingsLoaderProvider;

    /**
     * Private, so instances come only from create. Parameters are stored as given with no null
     * checks. A null provider therefore fails only when get() dereferences it, with a
     * NullPointerException at that point.
     */
    private BillingComponentFactory(BillingModule billingModule, Provider<AccountRepository> accountRepositoryProvider, Provider<IMenuEventEmitter> menuEventEmitterProvider, Provider<ProfileService> profileServiceProvider, Provider<LanguageService> languageServiceProvider, Provider<BillingIdentifierStore> billingIdentifierStoreProvider, Provider<BillingAccountSource> billingAccountSourceProvider, Provider<HomeBuilder> homeBuilderProvider, Provider<IPaymentBuilder> intentFactoryProvider, Provider<PaymentService> paymentServiceProvider, Provider<IBillingSettingsProvider> billingSettingsProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<BundleService> bundleServiceProvider, Provider<DateFormatUtil> dateFormatUtilProvider, Provider<PaymentSettings> paymentSettingsModelProvider, Provider<ApiClient> apiClientProvider, Provider<IMenuDataManager> menuDataManagerProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<DownloadStateManager> downloadStateManagerProvider, Provider<IServiceModelStream> serviceModelStreamProvider, Provider<PhoneNumberTool> phoneNumberToolProvider, Provider<AnalyticsConfig> analyticsConfigProvider, Provider<SettingBuilder> settingBuilderProvider, Provider<IPaymentSettingsProvider> paymentSettingsProvider, Provider<IServicePreferences> servicePreferencesProvider, Provider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider, Provider<ConsentRouterFactory> consentRouterFactoryProvider, Provider<AssetService> assetServiceProvider, Provider<DashboardSettings> dashboardSettingsProvider, Provider<BillingDataSource> billingDataSourceProvider, Provider<ContextualHelpSheetFactory> contextualHelpSheetFactoryProvider, Provider<FeatureManager> featureManagerProvider, Provider<NotificationService> notificationServiceProvider, Provider<ConsentSettingsLoader> consentSettingsLoaderProvider) {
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
     * Every Provider parameter here has a distinct type argument. A caller using parameterized
     * providers who swaps two of them gets a compile error rather than a miswired builder. The
     * result is typed Factory<BillingBuilder>, the type get() produces.
     */
    public static Factory<BillingBuilder> create(BillingModule billingModule, Provider<AccountRepository> accountRepositoryProvider, Provider<IMenuEventEmitter> menuEventEmitterProvider, Provider<ProfileService> profileServiceProvider, Provider<LanguageService> languageServiceProvider, Provider<BillingIdentifierStore> billingIdentifierStoreProvider, Provider<BillingAccountSource> billingAccountSourceProvider, Provider<HomeBuilder> homeBuilderProvider, Provider<IPaymentBuilder> intentFactoryProvider, Provider<PaymentService> paymentServiceProvider, Provider<IBillingSettingsProvider> billingSettingsProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<BundleService> bundleServiceProvider, Provider<DateFormatUtil> dateFormatUtilProvider, Provider<PaymentSettings> paymentSettingsModelProvider, Provider<ApiClient> apiClientProvider, Provider<IMenuDataManager> menuDataManagerProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<DownloadStateManager> downloadStateManagerProvider, Provider<IServiceModelStream> serviceModelStreamProvider, Provider<PhoneNumberTool> phoneNumberToolProvider, Provider<AnalyticsConfig> analyticsConfigProvider, Provider<SettingBuilder> settingBuilderProvider, Provider<IPaymentSettingsProvider> paymentSettingsProvider, Provider<IServicePreferences> servicePreferencesProvider, Provider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider, Provider<ConsentRouterFactory> consentRouterFactoryProvider, Provider<AssetService> assetServiceProvider, Provider<DashboardSettings> dashboardSettingsProvider, Provider<BillingDataSource> billingDataSourceProvider, Provider<ContextualHelpSheetFactory> contextualHelpSheetFactoryProvider, Provider<FeatureManager> featureManagerProvider, Provider<NotificationService> notificationServiceProvider, Provider<ConsentSettingsLoader> consentSettingsLoaderProvider) {
        return new BillingComponentFactory(billingModule, accountRepositoryProvider, menuEventEmitterProvider, profileServiceProvider, languageServiceProvider, billingIdentifierStoreProvider, billingAccountSourceProvider, homeBuilderProvider, intentFactoryProvider, paymentServiceProvider, billingSettingsProvider, analyticsTrackerProvider, bundleServiceProvider, dateFormatUtilProvider, paymentSettingsModelProvider, apiClientProvider, menuDataManagerProvider, featureFlagServiceProvider, downloadStateManagerProvider, serviceModelStreamProvider, phoneNumberToolProvider, analyticsConfigProvider, settingBuilderProvider, paymentSettingsProvider, servicePreferencesProvider, serviceCmsSettingsProvider, consentRouterFactoryProvider, assetServiceProvider, dashboardSettingsProvider, billingDataSourceProvider, contextualHelpSheetFactoryProvider, featureManagerProvider, notificationServiceProvider, consentSettingsLoaderProvider);
    }

    @Override
    public final Object get() {
        // Java evaluates these arguments left to right, so providers are resolved in field order,
        // and if one throws, those after it are never called. For instance, a failure in
        // dateFormatUtilProvider (thirteenth) leaves paymentSettingsModelProvider and every later
        // provider untouched. The SettingBuilder provider, twenty-second, is handed to
        // LazyProviders.lazy rather than resolved with get().
        BillingBuilder billingBuilder = this.billingModule.provideBillingBuilder(this.accountRepositoryProvider.get(), this.menuEventEmitterProvider.get(), this.profileServiceProvider.get(), this.languageServiceProvider.get(), this.billingIdentifierStoreProvider.get(), this.billingAccountSourceProvider.get(), this.homeBuilderProvider.get(), this.intentFactoryProvider.get(), this.paymentServiceProvider.get(), this.billingSettingsProvider.get(), this.analyticsTrackerProvider.get(), this.bundleServiceProvider.get(), this.dateFormatUtilProvider.get(), this.paymentSettingsModelProvider.get(), this.apiClientProvider.get(), this.menuDataManagerProvider.get(), this.featureFlagServiceProvider.get(), this.downloadStateManagerProvider.get(), this.serviceModelStreamProvider.get(), this.phoneNumberToolProvider.get(), this.analyticsConfigProvider.get(), LazyProviders.lazy(this.settingBuilderProvider), this.paymentSettingsProvider.get(), this.servicePreferencesProvider.get(), this.serviceCmsSettingsProvider.get(), this.consentRouterFactoryProvider.get(), this.assetServiceProvider.get(), this.dashboardSettingsProvider.get(), this.billingDataSourceProvider.get(), this.contextualHelpSheetFactoryProvider.get(), this.featureManagerProvider.get(), this.notificationServiceProvider.get(), this.consentSettingsLoaderProvider.get());
        // Enforces the non-null contract of provideBillingBuilder. A null builder is turned into a
        // NullPointerException with a fixed message instead of being returned.
        if (billingBuilder == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        // Returned as Object because get() overrides the raw Factory method; callers holding the
        // Factory<BillingBuilder> from create see it typed.
        return billingBuilder;
    }
}
