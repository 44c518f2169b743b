package app.core;

import com.meldalio.oneapp.service.components.dashboard.connectservice.listitems.ConnectServiceListItemView;

/**
 * Field injector that sets mServiceBuilder, a IServiceBuilder, directly on the
 * ConnectServiceListItemView instance.
 */
public final class ConnectServiceListItemInjector implements MembersInjector<ConnectServiceListItemView> {
    public static void injectServiceBuilder(ConnectServiceListItemView instance,
            IServiceBuilder mServiceBuilder) {
        instance.mServiceBuilder = mServiceBuilder;
    }
}
