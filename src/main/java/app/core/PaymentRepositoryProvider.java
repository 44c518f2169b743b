package app.core;

import com.meldalio.oneapp.payment.di.PaymentModule;

public final class PaymentRepositoryProvider implements Factory<CardRepository> {
  private final PaymentModule module;

  private final InjectionProvider<PaymentDataComponent> presenterProvider;

  private PaymentRepositoryProvider(
      PaymentModule module, InjectionProvider<PaymentDataComponent> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CardRepository get() {
    // The presenter provider goes through ProviderHelper.unwrap instead of get(), unlike the other
    // providers' dependencies.
    CardRepository repository =
        module.provideCardRepository(ProviderHelper.unwrap(presenterProvider));
    // The module method is not nullable, so a null fails here with NullPointerException.
    if (repository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return repository;
  }

  public static Factory<CardRepository> create(
      PaymentModule module, InjectionProvider<PaymentDataComponent> presenterProvider) {
    return new PaymentRepositoryProvider(module, presenterProvider);
  }
}
