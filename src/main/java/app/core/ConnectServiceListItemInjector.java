package app.core;

import com.meldalio.oneapp.service.components.dashboard.connectservice.listitems.ConnectServiceListItemView;

/**
 * Field injector that sets mServiceBuilder, a ServiceNavigator3, directly on the
 * ConnectServiceListItemView instance.
 */
public final class ConnectServiceListItemInjector implements MembersInjector<ConnectServiceListItemView> {
    public static void injectServiceBuilder(ConnectServiceListItemView instance,
            ServiceNavigator3 mServiceBuilder) {
        instance.mServiceBuilder = mServiceBuilder;
    }
}
