/*
 * Assigns the injected IServiceBuilder to the mBuilder field of the given ServiceLandingFragment.
 */
package app.core;

import com.meldalio.oneapp.service.components.landing.ServiceLandingFragment;

public final class ServiceLandingFragmentInjector implements MembersInjector<ServiceLandingFragment> {
    public static void injectBuilder(ServiceLandingFragment instance, IServiceBuilder builder) {
        instance.mBuilder = builder;
    }
}
