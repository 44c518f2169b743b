package app.core;

/**
 * Builds a new PaymentDataComponent on every get() and caches nothing. Repeated calls return
 * distinct instances.
 */
public final class PaymentPresenterProvider implements Factory<PaymentDataComponent> {
  private final InjectionProvider<ConfigStore> arg0Provider;

  private final InjectionProvider<PaymentApi> arg1Provider;

  private final InjectionProvider<BillingListView> arg2Provider;

  private final InjectionProvider<CardRepository> arg3Provider;

  private final InjectionProvider<ApiClientFactory> arg4Provider;

  /**
   * Private, so instances come only from create().
   */
  private PaymentPresenterProvider(
      InjectionProvider<ConfigStore> arg0,
      InjectionProvider<PaymentApi> arg1,
      InjectionProvider<BillingListView> arg2,
      InjectionProvider<CardRepository> arg3,
      InjectionProvider<ApiClientFactory> arg4) {
    arg0Provider = arg0;
    arg1Provider = arg1;
    arg2Provider = arg2;
    arg3Provider = arg3;
    arg4Provider = arg4;
  }

  @Override
  public PaymentDataComponent get() {
    // Argument order must match the constructor. The BillingListView provider goes through
    // ProviderHelper.unwrap instead of being resolved with get().
    return new PaymentDataComponent(
        arg0Provider.get(),
        arg1Provider.get(),
        ProviderHelper.unwrap(arg2Provider),
        arg3Provider.get(),
        arg4Provider.get());
  }

  public static Factory<PaymentDataComponent> create(
      InjectionProvider<ConfigStore> arg0,
      InjectionProvider<PaymentApi> arg1,
      InjectionProvider<BillingListView> arg2,
      InjectionProvider<CardRepository> arg3,
      InjectionProvider<ApiClientFactory> arg4) {
    return new PaymentPresenterProvider(arg0, arg1, arg2, arg3, arg4);
  }
}
