package app.core;

import com.google.gson.Gson;
import com.meldalio.oneapp.bannerinterface.IMarketingCmsSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

/**
 * Each get() call builds a new BannerBuilder. Any sharing depends on how this factory is bound.
 */
public final class BannerBuilderFactory implements BaseFactory {
    private final InjectionProvider<CampaignBannerManager> repositoryProvider;
    private final InjectionProvider<PaymentSettings> configurationProvider;
    private final InjectionProvider<Gson> gsonProvider;
    private final InjectionProvider<ProfileService> dataProviderProvider;
    private final InjectionProvider<HomeBuilder> deeplinkIntentFactoryProvider;
    private final InjectionProvider<LanguageService> transformerProvider;
    private final InjectionProvider<IServiceModelStream> serviceModelStreamProvider;
    private final InjectionProvider<IMarketingCmsSettingsProvider> marketingCmsSettingsProvider;
    private final InjectionProvider<ConsentRouterFactory> offerStorageProvider;
    private final InjectionProvider<ServiceNavigator3> lazyStoreProvider;
    private final InjectionProvider<AnalyticsTracker> helperProvider;
    private final InjectionProvider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider;

    /**
     * Private; instances come only from create().
     */
    private BannerBuilderFactory(InjectionProvider<CampaignBannerManager> repositoryProvider, InjectionProvider<PaymentSettings> configurationProvider, InjectionProvider<Gson> gsonProvider, InjectionProvider<ProfileService> dataProviderProvider, InjectionProvider<HomeBuilder> deeplinkIntentFactoryProvider, InjectionProvider<LanguageService> transformerProvider, InjectionProvider<IServiceModelStream> serviceModelStreamProvider, InjectionProvider<IMarketingCmsSettingsProvider> marketingCmsSettingsProvider, InjectionProvider<ConsentRouterFactory> offerStorageProvider, InjectionProvider<ServiceNavigator3> lazyStoreProvider, InjectionProvider<AnalyticsTracker> helperProvider, InjectionProvider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configurationProvider = configurationProvider;
        this.gsonProvider = gsonProvider;
        this.dataProviderProvider = dataProviderProvider;
        this.deeplinkIntentFactoryProvider = deeplinkIntentFactoryProvider;
        this.transformerProvider = transformerProvider;
        this.serviceModelStreamProvider = serviceModelStreamProvider;
        this.marketingCmsSettingsProvider = marketingCmsSettingsProvider;
        this.offerStorageProvider = offerStorageProvider;
        this.lazyStoreProvider = lazyStoreProvider;
        this.helperProvider = helperProvider;
        this.serviceCmsSettingsProvider = serviceCmsSettingsProvider;
    }

    /**
     * Parameter order mirrors the BannerBuilder constructor, and get() passes the values through
     * in that same order.
     */
    public static BaseFactory<BannerBuilder> create(InjectionProvider<CampaignBannerManager> repositoryProvider, InjectionProvider<PaymentSettings> configurationProvider, InjectionProvider<Gson> gsonProvider, InjectionProvider<ProfileService> dataProviderProvider, InjectionProvider<HomeBuilder> deeplinkIntentFactoryProvider, InjectionProvider<LanguageService> transformerProvider, InjectionProvider<IServiceModelStream> serviceModelStreamProvider, InjectionProvider<IMarketingCmsSettingsProvider> marketingCmsSettingsProvider, InjectionProvider<ConsentRouterFactory> offerStorageProvider, InjectionProvider<ServiceNavigator3> lazyStoreProvider, InjectionProvider<AnalyticsTracker> helperProvider, InjectionProvider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider) {
        return new BannerBuilderFactory(repositoryProvider, configurationProvider, gsonProvider, dataProviderProvider, deeplinkIntentFactoryProvider, transformerProvider, serviceModelStreamProvider, marketingCmsSettingsProvider, offerStorageProvider, lazyStoreProvider, helperProvider, serviceCmsSettingsProvider);
    }

    /**
     * Every dependency is fetched from its provider at call time, so each BannerBuilder gets
     * whatever the providers return at that moment.
     */
    @Override
    public final Object get() {
        // The navigator is wrapped in a lazy handle instead of being fetched, so it is not created
        // until bindPlansUpgradeView asks for it.
        return new BannerBuilder(this.repositoryProvider.get(), this.configurationProvider.get(), this.gsonProvider.get(), this.dataProviderProvider.get(), this.deeplinkIntentFactoryProvider.get(), this.transformerProvider.get(), this.serviceModelStreamProvider.get(), this.marketingCmsSettingsProvider.get(), this.offerStorageProvider.get(), ProviderHelper.lazy(this.lazyStoreProvider), this.helperProvider.get(), this.serviceCmsSettingsProvider.get());
    }
}
