/*
 * Builds an AccountRepository through BillingModule.provideAccountRepository from ten providers:
 * an Android Context, a BillRepository, a BillingAccountSource, BundleService, ApiClient,
 * FeatureFlagService, a banner data manager, TrackingHelper, ProfileService and billing settings.
 * get() resolves eight of them immediately and passes BundleService and ProfileService through
 * LazyProviders.lazy. No instance is kept, so each get() makes a new module call and checks its
 * result for null.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager;
import com.meldalio.oneapp.billing.di.BillingModule;
import com.meldalio.oneapp.billinginterface.cms.IBillingSettingsProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BillingDataFactory implements Factory {
    private final BillingModule billingModule;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the BillRepository, a type that BillingServiceFactory in this package creates.
     */
    private final Provider<BillRepository> billRepositoryProvider;
    /**
     * Resolved with get() on every call. BillingAccountSourceFactory, in turn, receives
     * AccountRepository only through LazyProviders.lazy.
     */
    private final Provider<BillingAccountSource> billingAccountSourceProvider;
    private final Provider<BundleService> bundleServiceProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<FeatureFlagService> featureFlagServiceProvider;
    private final Provider<IBannerDataManager> bannerDataManagerProvider;
    private final Provider<TrackingHelper> trackingHelperProvider;
    private final Provider<ProfileService> profileServiceProvider;
    private final Provider<IBillingSettingsProvider> billingSettingsProvider;

    private BillingDataFactory(BillingModule billingModule, Provider<Context> contextProvider, Provider<BillRepository> billRepositoryProvider, Provider<BillingAccountSource> billingAccountSourceProvider, Provider<BundleService> bundleServiceProvider, Provider<ApiClient> apiClientProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<IBannerDataManager> bannerDataManagerProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<ProfileService> profileServiceProvider, Provider<IBillingSettingsProvider> billingSettingsProvider) {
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

    /**
     * The returned factory is typed Factory<AccountRepository>, the type that get() builds.
     * Providers must be passed in exactly this order.
     */
    public static Factory<AccountRepository> create(BillingModule billingModule, Provider<Context> contextProvider, Provider<BillRepository> billRepositoryProvider, Provider<BillingAccountSource> billingAccountSourceProvider, Provider<BundleService> bundleServiceProvider, Provider<ApiClient> apiClientProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<IBannerDataManager> bannerDataManagerProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<ProfileService> profileServiceProvider, Provider<IBillingSettingsProvider> billingSettingsProvider) {
        return new BillingDataFactory(billingModule, contextProvider, billRepositoryProvider, billingAccountSourceProvider, bundleServiceProvider, apiClientProvider, featureFlagServiceProvider, bannerDataManagerProvider, trackingHelperProvider, profileServiceProvider, billingSettingsProvider);
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so the Context is obtained first and the billing
        // settings last. BundleService (fourth) and ProfileService (ninth) are handed to
        // LazyProviders.lazy instead of being resolved with get().
        AccountRepository accountRepository = this.billingModule.provideAccountRepository(this.contextProvider.get(), this.billRepositoryProvider.get(), this.billingAccountSourceProvider.get(), LazyProviders.lazy(this.bundleServiceProvider), this.apiClientProvider.get(), this.featureFlagServiceProvider.get(), this.bannerDataManagerProvider.get(), this.trackingHelperProvider.get(), LazyProviders.lazy(this.profileServiceProvider), this.billingSettingsProvider.get());
        // A null repository from the module ends the call with a NullPointerException carrying a
        // fixed message.
        if (accountRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return accountRepository;
    }
}
