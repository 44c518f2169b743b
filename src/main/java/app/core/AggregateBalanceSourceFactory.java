/*
 * Dagger-style factory that builds an AggregateBalanceSource by resolving a BillingAccountSource
 * from its provider and handing it to BillingModule.provideAggregateBalanceSource. It keeps no
 * instance, so each get() asks the module again.
 */
package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AggregateBalanceSourceFactory implements Factory {
    private final BillingModule billingModule;
    private final Provider<BillingAccountSource> billingAccountSourceProvider;

    private AggregateBalanceSourceFactory(BillingModule billingModule, Provider<BillingAccountSource> billingAccountSourceProvider) {
        this.billingModule = billingModule;
        this.billingAccountSourceProvider = billingAccountSourceProvider;
    }

    public static Factory<AggregateBalanceSource> create(BillingModule billingModule, Provider<BillingAccountSource> billingAccountSourceProvider) {
        return new AggregateBalanceSourceFactory(billingModule, billingAccountSourceProvider);
    }

    @Override
    public final Object get() {
        // The BillingAccountSource provider runs on every call, before the module method. Whether
        // calls share one source depends on how that provider is bound.
        AggregateBalanceSource aggregateBalanceSource = this.billingModule.provideAggregateBalanceSource(this.billingAccountSourceProvider.get());
        // A null from the module becomes a NullPointerException here rather than reaching the
        // injection site.
        if (aggregateBalanceSource == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return aggregateBalanceSource;
    }
}
