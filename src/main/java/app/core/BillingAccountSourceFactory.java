/*
 * Factory that builds a BillingAccountSource through BillingModule.provideBillingAccountSource. It
 * passes the AccountRepository provider wrapped by LazyProviders.lazy instead of a resolved
 * repository.
 */
package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BillingAccountSourceFactory implements Factory {
    private final BillingModule billingModule;
    private final Provider<AccountRepository> accountRepositoryProvider;

    private BillingAccountSourceFactory(BillingModule billingModule, Provider<AccountRepository> accountRepositoryProvider) {
        this.billingModule = billingModule;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static Factory<BillingAccountSource> create(BillingModule billingModule, Provider<AccountRepository> accountRepositoryProvider) {
        return new BillingAccountSourceFactory(billingModule, accountRepositoryProvider);
    }

    @Override
    public final Object get() {
        // AccountRepository is not resolved with get() here. BillingDataFactory, which builds
        // AccountRepository, does resolve a BillingAccountSource with get(), so the two types
        // depend on each other.
        BillingAccountSource billingAccountSource = this.billingModule.provideBillingAccountSource(LazyProviders.lazy(this.accountRepositoryProvider));
        if (billingAccountSource == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return billingAccountSource;
    }
}
