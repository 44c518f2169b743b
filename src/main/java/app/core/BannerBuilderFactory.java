/*
 * Factory that builds a BannerBuilder from twelve providers. create() captures the providers, and
 * each get() resolves all of them. The exception is the IServiceBuilder provider, which is wrapped
 * with DoubleCheck.lazy so that object is only obtained when BannerBuilder first asks for it.
 * get() creates a new BannerBuilder on every call, so any reuse of a single instance has to come
 * from how this factory is wrapped.
 */
package app.core;

import com.google.gson.Gson;
import com.meldalio.oneapp.bannerinterface.IMarketingCmsSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BannerBuilderFactory implements Factory {
    private final Provider<CampaignBannerManager> repositoryProvider;
    private final Provider<PaymentSettings> configurationProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<ProfileService> dataProviderProvider;
    private final Provider<HomeBuilder> deeplinkIntentFactoryProvider;
    private final Provider<LanguageService> transformerProvider;
    private final Provider<IServiceModelStream> serviceModelStreamProvider;
    private final Provider<IMarketingCmsSettingsProvider> marketingCmsSettingsProvider;
    private final Provider<ConsentRouterFactory> offerStorageProvider;
    private final Provider<IServiceBuilder> lazyStoreProvider;
    private final Provider<AnalyticsTracker> helperProvider;
    private final Provider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider;

    /**
     * Private, so instances come only from create().
     */
    private BannerBuilderFactory(Provider<CampaignBannerManager> repositoryProvider, Provider<PaymentSettings> configurationProvider, Provider<Gson> gsonProvider, Provider<ProfileService> dataProviderProvider, Provider<HomeBuilder> deeplinkIntentFactoryProvider, Provider<LanguageService> transformerProvider, Provider<IServiceModelStream> serviceModelStreamProvider, Provider<IMarketingCmsSettingsProvider> marketingCmsSettingsProvider, Provider<ConsentRouterFactory> offerStorageProvider, Provider<IServiceBuilder> lazyStoreProvider, Provider<AnalyticsTracker> helperProvider, Provider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider) {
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
     * Argument order must match the constructor. Any mix-up between providers of the same type
     * would be wired silently.
     */
    public static Factory<BannerBuilder> create(Provider<CampaignBannerManager> repositoryProvider, Provider<PaymentSettings> configurationProvider, Provider<Gson> gsonProvider, Provider<ProfileService> dataProviderProvider, Provider<HomeBuilder> deeplinkIntentFactoryProvider, Provider<LanguageService> transformerProvider, Provider<IServiceModelStream> serviceModelStreamProvider, Provider<IMarketingCmsSettingsProvider> marketingCmsSettingsProvider, Provider<ConsentRouterFactory> offerStorageProvider, Provider<IServiceBuilder> lazyStoreProvider, Provider<AnalyticsTracker> helperProvider, Provider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider) {
        return new BannerBuilderFactory(repositoryProvider, configurationProvider, gsonProvider, dataProviderProvider, deeplinkIntentFactoryProvider, transformerProvider, serviceModelStreamProvider, marketingCmsSettingsProvider, offerStorageProvider, lazyStoreProvider, helperProvider, serviceCmsSettingsProvider);
    }

    /**
     * Returns Object because the class implements the raw Factory type; create() exposes it as
     * Factory<BannerBuilder>. Eleven providers are called right away, in parameter order.
     * lazyStoreProvider instead goes through DoubleCheck.lazy, which calls it at most once, on the
     * first Lazy.get(), and returns the cached result after that.
     */
    @Override
    public final Object get() {
        return new BannerBuilder(this.repositoryProvider.get(), this.configurationProvider.get(), this.gsonProvider.get(), this.dataProviderProvider.get(), this.deeplinkIntentFactoryProvider.get(), this.transformerProvider.get(), this.serviceModelStreamProvider.get(), this.marketingCmsSettingsProvider.get(), this.offerStorageProvider.get(), dagger.internal.DoubleCheck.lazy(this.lazyStoreProvider), this.helperProvider.get(), this.serviceCmsSettingsProvider.get());
    }
}
