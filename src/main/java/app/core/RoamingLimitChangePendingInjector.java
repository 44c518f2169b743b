/*
 * Static setter that assigns the given ServiceBuilder directly to the activity's mServiceBuilder
 * field, with no checks.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.pendingchange.RoamingLimitChangePendingActivity;

public final class RoamingLimitChangePendingInjector implements MembersInjector<RoamingLimitChangePendingActivity> {
  public static void injectServiceBuilder(RoamingLimitChangePendingActivity instance,
      ServiceBuilder serviceBuilder) {
    instance.mServiceBuilder = serviceBuilder;
  }
}
