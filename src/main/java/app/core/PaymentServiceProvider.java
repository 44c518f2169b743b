/*
 * Supplies a PaymentService by fetching a PaymentDataComponent from its provider and handing it to
 * PaymentModule.providePaymentService.
 */
package app.core;

import com.meldalio.oneapp.payment.di.PaymentModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PaymentServiceProvider implements Factory<PaymentService> {
  private final PaymentModule module;

  private final Provider<PaymentDataComponent> componentProvider;

  private PaymentServiceProvider(
      PaymentModule module, Provider<PaymentDataComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public PaymentService get() {
    // Unlike the repository factory, this calls get on the component provider directly, so a
    // component is obtained on every get call. A null service fails fast below.
    PaymentService service = module.providePaymentService(componentProvider.get());
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<PaymentService> create(
      PaymentModule module, Provider<PaymentDataComponent> componentProvider) {
    return new PaymentServiceProvider(module, componentProvider);
  }
}
