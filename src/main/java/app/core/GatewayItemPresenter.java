package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.HomeGateway;

/**
 * What a router's row of the dashboard draws its icons with and where its taps lead.
 */
public interface GatewayItemPresenter {

    ToolbarHelper iconHelper();

    /** The router's settings. */
    void openGateway(HomeGateway gateway);

    /** The devices on the router's network. */
    void openConnectedDevices(HomeGateway gateway);

    /** The router's upgrade offer: the devices to order. */
    void openMoreData(HomeGateway gateway);
}
