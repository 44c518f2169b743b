package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;

/**
 * The router in use in this run of the app (found by discovery or chosen on the dashboard), with
 * the password that opens it; the per-router objects (HgwScopedModule) are built for it.
 */
public final class GatewayStorage {

    private IGateway gateway;

    public synchronized IGateway getGateway() {
        return gateway;
    }

    public synchronized void setGateway(IGateway gateway) {
        this.gateway = gateway;
    }
}
