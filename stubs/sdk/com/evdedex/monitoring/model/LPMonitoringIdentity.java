// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.monitoring.model;

/** The consumer as monitoring knows them: an optional consumer id and issuer. */
public class LPMonitoringIdentity {
    private final String consumerId;
    private final String issuer;

    public LPMonitoringIdentity() {
        this(null, null);
    }

    public LPMonitoringIdentity(String consumerId, String issuer) {
        this.consumerId = consumerId;
        this.issuer = issuer;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getIssuer() {
        return issuer;
    }
}
