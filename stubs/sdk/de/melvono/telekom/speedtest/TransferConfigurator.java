// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** Checks a transfer's configuration before it starts. */
public class TransferConfigurator {
    protected final TcpTestConfig config;

    public TransferConfigurator(TcpTestConfig config) {
        this.config = config;
    }

    void configure() {
        if (config.host == null || config.host.isEmpty()) {
            throw new IllegalArgumentException("no host");
        }
    }
}
