/*
 * Supplies a StoredCardsSource by getting a CardRepository from its provider and passing it to
 * PaymentModule.provideStoredCardsSource.
 */
package app.core;

import com.meldalio.oneapp.payment.di.PaymentModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class StoredCardsProvider implements Factory<StoredCardsSource> {
  private final PaymentModule module;

  private final Provider<CardRepository> repositoryProvider;

  private StoredCardsProvider(
      PaymentModule module, Provider<CardRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoredCardsSource get() {
    // The repository is fetched again on every get call. A null source becomes an immediate
    // NullPointerException instead of a failure at first use.
    StoredCardsSource source = module.provideStoredCardsSource(repositoryProvider.get());
    if (source == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return source;
  }

  public static Factory<StoredCardsSource> create(
      PaymentModule module, Provider<CardRepository> repositoryProvider) {
    return new StoredCardsProvider(module, repositoryProvider);
  }
}
