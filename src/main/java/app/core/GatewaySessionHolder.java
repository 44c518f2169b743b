package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SOAP session with one router: the parameter key that each SetParameterValues call carries,
 * counted up per call, and the router's control URL once known.
 */
public final class GatewaySessionHolder {

    private final AtomicInteger parameterKey = new AtomicInteger();
    private volatile String controlUrl = "upnp/control/cwmp";

    public String nextParameterKey() {
        return "oneapp-" + parameterKey.incrementAndGet();
    }

    public String getControlUrl() {
        return controlUrl;
    }

    public void setControlUrl(String controlUrl) {
        this.controlUrl = controlUrl;
    }
}
