/*
 * Tap handler for one router row of the dashboard. It opens the router that was captured when the
 * listener was created for that row.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.hgwdashboard.HgwDashboardFragment;
import com.meldalio.oneapp.homegatewayinterface.data.entity.HomeGateway;

/** A tap on a router's row of the dashboard: its settings. */
public final class GatewayClickListener implements View.OnClickListener {

    private final HgwDashboardFragment.DashboardItemAdapter adapter;
    private final HomeGateway gateway;

    public GatewayClickListener(HgwDashboardFragment.DashboardItemAdapter adapter, HomeGateway gateway) {
        this.adapter = adapter;
        this.gateway = gateway;
    }

    @Override
    public void onClick(View view) {
        // The manager is looked up from the tapped view's context on each click, so the listener
        // holds no context of its own.
        GatewayManager.getInstance(view.getContext()).openGateway(gateway);
    }
}
