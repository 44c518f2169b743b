package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;

/**
 * Builds BillingAccountSource from a lazily held AccountRepository.
 */
public final class BillingAccountSourceFactory implements BaseFactory {
    private final BillingModule billingModule;
    private final InjectionProvider<AccountRepository> accountRepositoryProvider;

    private BillingAccountSourceFactory(BillingModule billingModule, InjectionProvider<AccountRepository> accountRepositoryProvider) {
        this.billingModule = billingModule;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static BaseFactory<BillingAccountSource> create(BillingModule billingModule, InjectionProvider<AccountRepository> accountRepositoryProvider) {
        return new BillingAccountSourceFactory(billingModule, accountRepositoryProvider);
    }

    @Override
    public final Object get() {
        // The repository is wrapped lazily and not resolved here. AccountRepository itself needs a
        // BillingAccountSource eagerly, so an eager call here would make each build wait on the
        // other.
        BillingAccountSource billingAccountSource = this.billingModule.provideBillingAccountSource(LazyProviders.lazy(this.accountRepositoryProvider));
        if (billingAccountSource == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return billingAccountSource;
    }
}
