package app.core;

import com.meldalio.oneapp.payment.di.PaymentModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class IntentFactoryProvider implements Factory<IntentFactory2> {
  private final PaymentModule module;

  private final Provider<PaymentBuilder> builderProvider;

  private IntentFactoryProvider(
      PaymentModule module, Provider<PaymentBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public IntentFactory2 get() {
    // A new call into the module happens on every get(). No instance is kept.
    IntentFactory2 intentFactory = module.provideIntentFactory(builderProvider.get());
    // The module method is not nullable, so a null fails here with NullPointerException.
    if (intentFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return intentFactory;
  }

  public static Factory<IntentFactory2> create(
      PaymentModule module, Provider<PaymentBuilder> builderProvider) {
    return new IntentFactoryProvider(module, builderProvider);
  }
}
