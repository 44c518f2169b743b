package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;

/**
 * Builds BillingNavigator from the BillingBuilder through BillingModule.
 */
public final class BillingNavigatorFactory implements BaseFactory {
    private final BillingModule billingModule;
    private final InjectionProvider<BillingBuilder> billingBuilderProvider;

    private BillingNavigatorFactory(BillingModule billingModule, InjectionProvider<BillingBuilder> billingBuilderProvider) {
        this.billingModule = billingModule;
        this.billingBuilderProvider = billingBuilderProvider;
    }

    public static BaseFactory<BillingNavigator> create(BillingModule billingModule, InjectionProvider<BillingBuilder> billingBuilderProvider) {
        return new BillingNavigatorFactory(billingModule, billingBuilderProvider);
    }

    @Override
    public final Object get() {
        // The builder is resolved on each get(). Navigation therefore cannot be obtained without
        // first satisfying every eager BillingBuilder dependency.
        BillingNavigator billingNavigator = this.billingModule.provideBillingNavigator(this.billingBuilderProvider.get());
        // The module must not return null for this binding.
        if (billingNavigator == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return billingNavigator;
    }
}
