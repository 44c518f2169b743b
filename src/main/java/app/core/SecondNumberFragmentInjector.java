/*
 * Static setters that assign a ServiceBuilder and an AlertManager directly to a
 * SecondNumberFragment's fields, one per method, without checks.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.components.secondnumber.SecondNumberFragment;

public final class SecondNumberFragmentInjector implements MembersInjector<SecondNumberFragment> {
  public static void injectServiceBuilder(SecondNumberFragment instance,
      ServiceBuilder serviceBuilder) {
    instance.mServiceBuilder = serviceBuilder;
  }

  public static void injectAlertManager(SecondNumberFragment instance, AlertManager alertManager) {
    instance.mAlertManager = alertManager;
  }
}
