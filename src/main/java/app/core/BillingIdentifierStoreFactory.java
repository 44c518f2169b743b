/*
 * Builds a BillingIdentifierStore from BillingModule alone, with no providers. Each get() calls
 * provideBillingIdentifierStore again and rejects a null result.
 */
package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;
import dagger.internal.Factory;

public final class BillingIdentifierStoreFactory implements Factory {
    private final BillingModule billingModule;

    private BillingIdentifierStoreFactory(BillingModule billingModule) {
        this.billingModule = billingModule;
    }

    public static Factory<BillingIdentifierStore> create(BillingModule billingModule) {
        return new BillingIdentifierStoreFactory(billingModule);
    }

    @Override
    public final Object get() {
        // With nothing to resolve, the module call is the only step. Repeated get() calls return
        // whatever the module returns each time.
        BillingIdentifierStore billingIdentifierStore = this.billingModule.provideBillingIdentifierStore();
        if (billingIdentifierStore == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return billingIdentifierStore;
    }
}
