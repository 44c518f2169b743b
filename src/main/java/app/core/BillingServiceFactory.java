/*
 * Builds a BillRepository through BillingModule.provideBillRepository from an ApiClient, a
 * NetworkConfig.RetrofitConfig and a ProfileService provider. get() resolves the first two
 * immediately and passes the ProfileService provider through LazyProviders.lazy. A null result is
 * turned into a NullPointerException.
 */
package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BillingServiceFactory implements Factory {
    private final BillingModule billingModule;
    private final Provider<ApiClient> apiClientProvider;
    /**
     * Nested configuration type from NetworkConfig, resolved on every get() together with the
     * ApiClient.
     */
    private final Provider<NetworkConfig.RetrofitConfig> retrofitConfigProvider;
    private final Provider<ProfileService> profileServiceProvider;

    private BillingServiceFactory(BillingModule billingModule, Provider<ApiClient> apiClientProvider, Provider<NetworkConfig.RetrofitConfig> retrofitConfigProvider, Provider<ProfileService> profileServiceProvider) {
        this.billingModule = billingModule;
        this.apiClientProvider = apiClientProvider;
        this.retrofitConfigProvider = retrofitConfigProvider;
        this.profileServiceProvider = profileServiceProvider;
    }

    public static Factory<BillRepository> create(BillingModule billingModule, Provider<ApiClient> apiClientProvider, Provider<NetworkConfig.RetrofitConfig> retrofitConfigProvider, Provider<ProfileService> profileServiceProvider) {
        return new BillingServiceFactory(billingModule, apiClientProvider, retrofitConfigProvider, profileServiceProvider);
    }

    @Override
    public final Object get() {
        // Arguments run left to right: ApiClient first, then RetrofitConfig, so a failure in the
        // ApiClient provider skips the config. The ProfileService provider is handed to
        // LazyProviders.lazy rather than resolved with get().
        BillRepository billRepository = this.billingModule.provideBillRepository(this.apiClientProvider.get(), this.retrofitConfigProvider.get(), LazyProviders.lazy(this.profileServiceProvider));
        if (billRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return billRepository;
    }
}
