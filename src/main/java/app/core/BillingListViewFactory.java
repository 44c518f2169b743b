/*
 * Builds a BillingListView by resolving an AccountRepository and passing it to
 * BillingModule.provideBillingListView. If the module returns null, it fails with a
 * NullPointerException.
 */
package app.core;

import com.meldalio.oneapp.billing.di.BillingModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BillingListViewFactory implements Factory {
    private final BillingModule billingModule;
    private final Provider<AccountRepository> accountRepositoryProvider;

    private BillingListViewFactory(BillingModule billingModule, Provider<AccountRepository> accountRepositoryProvider) {
        this.billingModule = billingModule;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static Factory<BillingListView> create(BillingModule billingModule, Provider<AccountRepository> accountRepositoryProvider) {
        return new BillingListViewFactory(billingModule, accountRepositoryProvider);
    }

    @Override
    public final Object get() {
        // Unlike BillingAccountSourceFactory, this resolves the AccountRepository eagerly with
        // get(), so the repository provider runs before the module call on every get().
        BillingListView billingListView = this.billingModule.provideBillingListView(this.accountRepositoryProvider.get());
        if (billingListView == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return billingListView;
    }
}
