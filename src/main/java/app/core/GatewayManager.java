/*
 * Opens a dashboard router's screens. openGateway and openConnectedDevices first store the tapped
 * router as the router in use in the shared storage, then start the settings or devices screen,
 * which read it from there. openMoreData starts the order screen without touching the storage.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.homegatewayinterface.data.entity.HomeGateway;

/**
 * The routers of the dashboard's rows: a tapped router becomes the router in use, then its
 * screen opens.
 */
public final class GatewayManager implements GatewayItemPresenter {

    private final Context context;
    private final HomeGatewayComponents hgw;

    private GatewayManager(Context context) {
        this.context = context;
        // The app component must be an AppComponentImpl; each manager takes its home gateway
        // objects from it.
        this.hgw = ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents();
    }

    public static GatewayManager getInstance(Context context) {
        return new GatewayManager(context);
    }

    @Override
    public ToolbarHelper iconHelper() {
        return ToolbarHelper.create(context);
    }

    @Override
    public void openGateway(HomeGateway gateway) {
        // The router is stored before the screen starts, so the opened screen finds this router.
        hgw.gatewayStorage.setGateway(gateway.getGateway());
        context.startActivity(hgw.navigator.gatewaySettingsIntent(context));
    }

    @Override
    public void openConnectedDevices(HomeGateway gateway) {
        hgw.gatewayStorage.setGateway(gateway.getGateway());
        context.startActivity(hgw.navigator.devicesIntent(context));
    }

    @Override
    public void openMoreData(HomeGateway gateway) {
        context.startActivity(new Intent().setClassName(context,
                "com.meldalio.oneapp.homegateway.components.gatewaysettings.components.orderdevice.OrderDeviceActivity"));
    }
}
