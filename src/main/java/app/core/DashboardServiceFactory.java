package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;

/**
 * Builds DashboardService from the BillingBuilder through BillingModule.
 */
public final class DashboardServiceFactory implements BaseFactory {
    private final BillingModule billingModule;
    private final InjectionProvider<BillingBuilder> billingBuilderProvider;

    private DashboardServiceFactory(BillingModule billingModule, InjectionProvider<BillingBuilder> billingBuilderProvider) {
        this.billingModule = billingModule;
        this.billingBuilderProvider = billingBuilderProvider;
    }

    public static BaseFactory<DashboardService> create(BillingModule billingModule, InjectionProvider<BillingBuilder> billingBuilderProvider) {
        return new DashboardServiceFactory(billingModule, billingBuilderProvider);
    }

    @Override
    public final Object get() {
        // The builder is resolved eagerly, so all 32 eager dependencies of BillingComponentFactory
        // are in place before the dashboard service exists.
        DashboardService dashboardService = this.billingModule.provideDashboardService(this.billingBuilderProvider.get());
        // The module must not return null for this binding.
        if (dashboardService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dashboardService;
    }
}
