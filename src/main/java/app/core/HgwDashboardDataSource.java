/*
 * Turns the router found on the home network into the dashboard's rows and builds the intents for
 * the screens those rows open. The presenter calls items with each router found, and setupIntent
 * and helpIntent when a row is tapped.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.homegatewayinterface.data.entity.HomeGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.LocalGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.Protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * The router dashboard's rows (the router found, the setup of another, help and support) and the
 * screens it opens.
 */
public final class HgwDashboardDataSource {

    private final Context context;
    private final HomeGatewayComponents components;

    public HgwDashboardDataSource(Context context, HomeGatewayComponents components) {
        this.context = context;
        this.components = components;
    }

    /**
     * Returns two rows, or three when helpAvailable: the router, the setup of another router, then
     * help and support. The router row carries a HomeGateway keyed by the serial, with that
     * serial's stored last-updated time, TR64, marked connected and named by its model.
     */
    public List<ListItem> items(LocalGateway found, boolean helpAvailable) {
        HomeGateway gateway = new HomeGateway(found.deviceSerial(), components.preferences.lastUpdatedTimeOf(found.deviceSerial()));
        gateway.setProtocol(Protocol.TR64);
        gateway.setGateway(found);
        gateway.setCpeConnected(true);
        gateway.setConnectionName(found.modelName());
        List<ListItem> items = new ArrayList<>();
        items.add(row(gateway, R.layout.layout_gateway_item));
        items.add(row(null, R.layout.layout_connect_gateway_view));
        if (helpAvailable) {
            items.add(row(null, R.layout.layout_help_and_support_view));
        }
        return items;
    }

    private static ListItem row(Object data, int layout) {
        ListItem item = new ListItem<>(data, true);
        item.setViewType(layout);
        return item;
    }

    /**
     * setClassName with a context takes the package from that context, so the setup activity is
     * looked up by name inside this app.
     */
    public Intent setupIntent() {
        return new Intent().setClassName(context, "com.meldalio.oneapp.homegateway.components.onboarding.HgwSetupActivity");
    }

    public Intent helpIntent() {
        return components.helpIntent.apply(context);
    }
}
