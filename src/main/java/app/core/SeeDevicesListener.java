/*
 * Click handler that asks GatewayManager to open the connected-devices screen for the gateway
 * given at construction. It looks the manager up on each click from the clicked view's context, so
 * the listener holds no context of its own.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.hgwdashboard.HgwDashboardFragment;
import com.meldalio.oneapp.homegatewayinterface.data.entity.HomeGateway;

/** The row's "see connected devices": the router's devices. */
public final class SeeDevicesListener implements View.OnClickListener {

    private final HgwDashboardFragment.DashboardItemAdapter adapter;
    private final HomeGateway gateway;

    public SeeDevicesListener(HgwDashboardFragment.DashboardItemAdapter adapter, HomeGateway gateway) {
        this.adapter = adapter;
        this.gateway = gateway;
    }

    @Override
    public void onClick(View view) {
        GatewayManager.getInstance(view.getContext()).openConnectedDevices(gateway);
    }
}
