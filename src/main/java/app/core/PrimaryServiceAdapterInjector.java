/*
 * Member injector that writes the given ServiceBuilder straight into PrimaryServiceAdapter's
 * mServiceBuilder field, storing null as given.
 */
package app.core;

import com.meldalio.oneapp.service.components.dashboard.primaryservice.PrimaryServiceAdapter;

public final class PrimaryServiceAdapterInjector implements MembersInjector<PrimaryServiceAdapter> {
    public static void injectServiceBuilder(PrimaryServiceAdapter instance,
            ServiceBuilder mServiceBuilder) {
        instance.mServiceBuilder = mServiceBuilder;
    }
}
