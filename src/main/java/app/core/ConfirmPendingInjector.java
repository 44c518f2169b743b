/*
 * Static injector writing the given ServiceBuilder into
 * TariffConfirmPendingActivity.mServiceBuilder, overwriting any earlier value without a null
 * check.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity;

public final class ConfirmPendingInjector implements MembersInjector<TariffConfirmPendingActivity> {

  public static void injectServiceBuilder(TariffConfirmPendingActivity instance,
    ServiceBuilder arg) {
    instance.mServiceBuilder = arg;
  }
}
