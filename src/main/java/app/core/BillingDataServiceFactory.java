/*
 * Builds a BillingDataService by resolving one BillingDataSource and passing it to
 * BillingModule.provideBillingDataService, with a null check on the result.
 */
package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BillingDataServiceFactory implements Factory {
    private final BillingModule billingModule;
    private final Provider<BillingDataSource> billingDataSourceProvider;

    private BillingDataServiceFactory(BillingModule billingModule, Provider<BillingDataSource> billingDataSourceProvider) {
        this.billingModule = billingModule;
        this.billingDataSourceProvider = billingDataSourceProvider;
    }

    public static Factory<BillingDataService> create(BillingModule billingModule, Provider<BillingDataSource> billingDataSourceProvider) {
        return new BillingDataServiceFactory(billingModule, billingDataSourceProvider);
    }

    @Override
    public final Object get() {
        // The data source provider runs anew on each get(). This class keeps no instance, so
        // whether calls share one BillingDataSource depends only on that provider's binding.
        BillingDataService billingDataService = this.billingModule.provideBillingDataService(this.billingDataSourceProvider.get());
        // Null from the module is rejected here instead of being returned.
        if (billingDataService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return billingDataService;
    }
}
