/*
 * Builds a DashboardService from a BillingBuilder via BillingModule.provideDashboardService. It
 * resolves the builder on each get() and rejects a null result.
 */
package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DashboardServiceFactory implements Factory {
    private final BillingModule billingModule;
    private final Provider<BillingBuilder> billingBuilderProvider;

    private DashboardServiceFactory(BillingModule billingModule, Provider<BillingBuilder> billingBuilderProvider) {
        this.billingModule = billingModule;
        this.billingBuilderProvider = billingBuilderProvider;
    }

    public static Factory<DashboardService> create(BillingModule billingModule, Provider<BillingBuilder> billingBuilderProvider) {
        return new DashboardServiceFactory(billingModule, billingBuilderProvider);
    }

    @Override
    public final Object get() {
        // DashboardService and BillingNavigator both take a BillingBuilder as their sole input.
        // Each factory resolves its own builder from its own provider.
        DashboardService dashboardService = this.billingModule.provideDashboardService(this.billingBuilderProvider.get());
        if (dashboardService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dashboardService;
    }
}
