package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;

/**
 * Builds BillingDataService from BillingDataSource through BillingModule.
 */
public final class BillingDataServiceFactory implements BaseFactory {
    private final BillingModule billingModule;
    private final InjectionProvider<BillingDataSource> billingDataSourceProvider;

    private BillingDataServiceFactory(BillingModule billingModule, InjectionProvider<BillingDataSource> billingDataSourceProvider) {
        this.billingModule = billingModule;
        this.billingDataSourceProvider = billingDataSourceProvider;
    }

    public static BaseFactory<BillingDataService> create(BillingModule billingModule, InjectionProvider<BillingDataSource> billingDataSourceProvider) {
        return new BillingDataServiceFactory(billingModule, billingDataSourceProvider);
    }

    @Override
    public final Object get() {
        // The data source is resolved on every get(), before the module call, so a failure to
        // build it stops this binding too.
        BillingDataService billingDataService = this.billingModule.provideBillingDataService(this.billingDataSourceProvider.get());
        if (billingDataService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return billingDataService;
    }
}
