package app.core;

import com.meldalio.oneapp.service.components.dashboard.connectservice.ConnectServiceAdapter;

import app.core.mtl;

/**
 * Field injector that sets mServiceBuilder directly on the ConnectServiceAdapter instance.
 */
public final class ConnectServiceAdapterInjector implements mtl<ConnectServiceAdapter> {
    public static void injectServiceBuilder(ConnectServiceAdapter instance,
            ServiceBuilder mServiceBuilder) {
        instance.mServiceBuilder = mServiceBuilder;
    }
}
