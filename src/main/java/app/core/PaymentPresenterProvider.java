/*
 * Creates a new PaymentDataComponent on every get call, taking its five constructor arguments from
 * providers fixed when the factory is created. The third argument, for BillingListView, goes
 * through ProviderHelper.unwrap instead of get. The component therefore receives whatever that
 * helper derives from the provider, not an instance fetched here.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PaymentPresenterProvider implements Factory<PaymentDataComponent> {
  private final Provider<ConfigStore> arg0Provider;

  private final Provider<PaymentApi> arg1Provider;

  private final Provider<BillingListView> arg2Provider;

  private final Provider<CardRepository> arg3Provider;

  private final Provider<ApiClientFactory> arg4Provider;

  private PaymentPresenterProvider(
      Provider<ConfigStore> arg0,
      Provider<PaymentApi> arg1,
      Provider<BillingListView> arg2,
      Provider<CardRepository> arg3,
      Provider<ApiClientFactory> arg4) {
    arg0Provider = arg0;
    arg1Provider = arg1;
    arg2Provider = arg2;
    arg3Provider = arg3;
    arg4Provider = arg4;
  }

  @Override
  public PaymentDataComponent get() {
    // No null check is needed here, because a constructor call cannot yield null.
    return new PaymentDataComponent(
        arg0Provider.get(),
        arg1Provider.get(),
        ProviderHelper.unwrap(arg2Provider),
        arg3Provider.get(),
        arg4Provider.get());
  }

  public static Factory<PaymentDataComponent> create(
      Provider<ConfigStore> arg0,
      Provider<PaymentApi> arg1,
      Provider<BillingListView> arg2,
      Provider<CardRepository> arg3,
      Provider<ApiClientFactory> arg4) {
    return new PaymentPresenterProvider(arg0, arg1, arg2, arg3, arg4);
  }
}
