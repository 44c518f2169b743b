/*
 * Static setter that assigns the given ServiceBuilder to a SelfCarePageFragment's mBuilder field
 * without checks.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.SelfCarePageFragment;

public final class SelfCarePageFragmentInjector implements MembersInjector<SelfCarePageFragment> {
  public static void injectBuilder(SelfCarePageFragment instance, ServiceBuilder builder) {
    instance.mBuilder = builder;
  }
}
