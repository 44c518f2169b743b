/*
 * Member injector that writes the given ServiceBuilder straight into ConnectServiceAdapter's
 * mServiceBuilder field, storing null as given.
 */
package app.core;

import com.meldalio.oneapp.service.components.dashboard.connectservice.ConnectServiceAdapter;

public final class ConnectServiceAdapterInjector implements MembersInjector<ConnectServiceAdapter> {
    public static void injectServiceBuilder(ConnectServiceAdapter instance,
            ServiceBuilder mServiceBuilder) {
        instance.mServiceBuilder = mServiceBuilder;
    }
}
