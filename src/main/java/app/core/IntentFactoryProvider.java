/*
 * Supplies an IPaymentBuilder by taking a PaymentBuilder from its provider and passing it through
 * PaymentModule.provideIntentFactory. If the module returns null, it throws a
 * NullPointerException.
 */
package app.core;

import com.meldalio.oneapp.payment.di.PaymentModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class IntentFactoryProvider implements Factory<IPaymentBuilder> {
  private final PaymentModule module;

  private final Provider<PaymentBuilder> builderProvider;

  private IntentFactoryProvider(
      PaymentModule module, Provider<PaymentBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public IPaymentBuilder get() {
    // A PaymentBuilder is requested from the provider on every get call, before the module is
    // called.
    IPaymentBuilder intentFactory = module.provideIntentFactory(builderProvider.get());
    if (intentFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return intentFactory;
  }

  public static Factory<IPaymentBuilder> create(
      PaymentModule module, Provider<PaymentBuilder> builderProvider) {
    return new IntentFactoryProvider(module, builderProvider);
  }
}
