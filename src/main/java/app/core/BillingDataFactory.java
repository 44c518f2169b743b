package app.core;

import android.content.Context;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager;
import com.meldalio.oneapp.billing.di.BillingModule;
import com.meldalio.oneapp.billinginterface.cms.IBillingSettingsProvider;

/**
 * Builds the AccountRepository through BillingModule from a Context and ten providers.
 */
public final class BillingDataFactory implements BaseFactory {
    private final BillingModule billingModule;
    private final InjectionProvider<Context> contextProvider;
    /**
     * The BillRepository is resolved eagerly, so each get() here also triggers that repository's
     * own API client and Retrofit config lookups.
     */
    private final InjectionProvider<BillRepository> billRepositoryProvider;
    /**
     * BillingAccountSource is resolved eagerly. BillingAccountSourceFactory takes
     * AccountRepository only lazily, and that is what lets the two build. If both were eager,
     * building either would first require the other.
     */
    private final InjectionProvider<BillingAccountSource> billingAccountSourceProvider;
    private final InjectionProvider<BundleService> bundleServiceProvider;
    private final InjectionProvider<ApiClient> apiClientProvider;
    private final InjectionProvider<FeatureFlagService> featureFlagServiceProvider;
    private final InjectionProvider<IBannerDataManager> bannerDataManagerProvider;
    private final InjectionProvider<TrackingHelper> trackingHelperProvider;
    private final InjectionProvider<ProfileService> profileServiceProvider;
    private final InjectionProvider<IBillingSettingsProvider> billingSettingsProvider;

    private BillingDataFactory(BillingModule billingModule, InjectionProvider<Context> contextProvider, InjectionProvider<BillRepository> billRepositoryProvider, InjectionProvider<BillingAccountSource> billingAccountSourceProvider, InjectionProvider<BundleService> bundleServiceProvider, InjectionProvider<ApiClient> apiClientProvider, InjectionProvider<FeatureFlagService> featureFlagServiceProvider, InjectionProvider<IBannerDataManager> bannerDataManagerProvider, InjectionProvider<TrackingHelper> trackingHelperProvider, InjectionProvider<ProfileService> profileServiceProvider, InjectionProvider<IBillingSettingsProvider> billingSettingsProvider) {
        this.billingModule = billingModule;
        this.contextProvider = contextProvider;
        this.billRepositoryProvider = billRepositoryProvider;
        this.billingAccountSourceProvider = billingAccountSourceProvider;
        this.bundleServiceProvider = bundleServiceProvider;
        this.apiClientProvider = apiClientProvider;
        this.featureFlagServiceProvider = featureFlagServiceProvider;
        this.bannerDataManagerProvider = bannerDataManagerProvider;
        this.trackingHelperProvider = trackingHelperProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.billingSettingsProvider = billingSettingsProvider;
    }

    public static BaseFactory<AccountRepository> create(BillingModule billingModule, InjectionProvider<Context> contextProvider, InjectionProvider<BillRepository> billRepositoryProvider, InjectionProvider<BillingAccountSource> billingAccountSourceProvider, InjectionProvider<BundleService> bundleServiceProvider, InjectionProvider<ApiClient> apiClientProvider, InjectionProvider<FeatureFlagService> featureFlagServiceProvider, InjectionProvider<IBannerDataManager> bannerDataManagerProvider, InjectionProvider<TrackingHelper> trackingHelperProvider, InjectionProvider<ProfileService> profileServiceProvider, InjectionProvider<IBillingSettingsProvider> billingSettingsProvider) {
        return new BillingDataFactory(billingModule, contextProvider, billRepositoryProvider, billingAccountSourceProvider, bundleServiceProvider, apiClientProvider, featureFlagServiceProvider, bannerDataManagerProvider, trackingHelperProvider, profileServiceProvider, billingSettingsProvider);
    }

    @Override
    public final Object get() {
        // BundleService and ProfileService are passed lazily and resolved only on first use. The
        // other eight providers are resolved before the module call, in parameter order.
        AccountRepository accountRepository = this.billingModule.provideAccountRepository(this.contextProvider.get(), this.billRepositoryProvider.get(), this.billingAccountSourceProvider.get(), LazyProviders.lazy(this.bundleServiceProvider), this.apiClientProvider.get(), this.featureFlagServiceProvider.get(), this.bannerDataManagerProvider.get(), this.trackingHelperProvider.get(), LazyProviders.lazy(this.profileServiceProvider), this.billingSettingsProvider.get());
        // A null repository fails here instead of reaching BillingAccountSource or the list views.
        if (accountRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return accountRepository;
    }
}
