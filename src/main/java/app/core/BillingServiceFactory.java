package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;

/**
 * Builds the BillRepository through BillingModule. The public create method is the only way to
 * obtain one.
 */
public final class BillingServiceFactory implements BaseFactory {
    private final BillingModule billingModule;
    private final InjectionProvider<ApiClient> apiClientProvider;
    private final InjectionProvider<NetworkConfig.RetrofitConfig> retrofitConfigProvider;
    private final InjectionProvider<ProfileService> profileServiceProvider;

    private BillingServiceFactory(BillingModule billingModule, InjectionProvider<ApiClient> apiClientProvider, InjectionProvider<NetworkConfig.RetrofitConfig> retrofitConfigProvider, InjectionProvider<ProfileService> profileServiceProvider) {
        this.billingModule = billingModule;
        this.apiClientProvider = apiClientProvider;
        this.retrofitConfigProvider = retrofitConfigProvider;
        this.profileServiceProvider = profileServiceProvider;
    }

    public static BaseFactory<BillRepository> create(BillingModule billingModule, InjectionProvider<ApiClient> apiClientProvider, InjectionProvider<NetworkConfig.RetrofitConfig> retrofitConfigProvider, InjectionProvider<ProfileService> profileServiceProvider) {
        return new BillingServiceFactory(billingModule, apiClientProvider, retrofitConfigProvider, profileServiceProvider);
    }

    @Override
    public final Object get() {
        // The API client and Retrofit config are resolved on every get(). ProfileService is passed
        // lazily, so it is resolved only when the repository first asks for it.
        BillRepository billRepository = this.billingModule.provideBillRepository(this.apiClientProvider.get(), this.retrofitConfigProvider.get(), LazyProviders.lazy(this.profileServiceProvider));
        // A null from the module fails here, at the binding, and not later at whatever uses the
        // repository.
        if (billRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return billRepository;
    }
}
