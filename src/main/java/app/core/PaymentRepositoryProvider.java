/*
 * Supplies a CardRepository from PaymentModule.provideCardRepository, giving it the
 * PaymentDataComponent provider through ProviderHelper.unwrap rather than a component fetched up
 * front.
 */
package app.core;

import com.meldalio.oneapp.payment.di.PaymentModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PaymentRepositoryProvider implements Factory<CardRepository> {
  private final PaymentModule module;

  private final Provider<PaymentDataComponent> presenterProvider;

  private PaymentRepositoryProvider(
      PaymentModule module, Provider<PaymentDataComponent> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CardRepository get() {
    // This class never calls get on the component provider, so it requests no component itself. A
    // null repository from the module still fails fast below.
    CardRepository repository =
        module.provideCardRepository(ProviderHelper.unwrap(presenterProvider));
    if (repository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return repository;
  }

  public static Factory<CardRepository> create(
      PaymentModule module, Provider<PaymentDataComponent> presenterProvider) {
    return new PaymentRepositoryProvider(module, presenterProvider);
  }
}
