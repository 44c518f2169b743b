/*
 * Static injector writing the given ServiceBuilder into
 * TariffConfirmPendingSuccessActivity.mServiceBuilder; a null argument is stored as is and
 * replaces any prior value.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity;

public final class ConfirmPendingSuccessInjector implements MembersInjector<TariffConfirmPendingSuccessActivity> {

  public static void injectServiceBuilder(TariffConfirmPendingSuccessActivity instance,
    ServiceBuilder arg) {
    instance.mServiceBuilder = arg;
  }
}
