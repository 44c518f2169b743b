/*
 * Builds a BillingNavigator by resolving a BillingBuilder and passing it to
 * BillingModule.provideBillingNavigator. A null navigator becomes a NullPointerException.
 */
package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BillingNavigatorFactory implements Factory {
    private final BillingModule billingModule;
    private final Provider<BillingBuilder> billingBuilderProvider;

    private BillingNavigatorFactory(BillingModule billingModule, Provider<BillingBuilder> billingBuilderProvider) {
        this.billingModule = billingModule;
        this.billingBuilderProvider = billingBuilderProvider;
    }

    public static Factory<BillingNavigator> create(BillingModule billingModule, Provider<BillingBuilder> billingBuilderProvider) {
        return new BillingNavigatorFactory(billingModule, billingBuilderProvider);
    }

    @Override
    public final Object get() {
        // The BillingBuilder provider runs before the module call on every get(). This class
        // stores no navigator, so repeated calls make repeated module calls.
        BillingNavigator billingNavigator = this.billingModule.provideBillingNavigator(this.billingBuilderProvider.get());
        if (billingNavigator == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return billingNavigator;
    }
}
