// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** A UDP round-trip test: the echo server, how many packets of what size, the timeout, and the listener. */
public class UdpRoundTripConfig {
    public final String host;
    /** The same host, under the name the collector records. */
    public final String address;
    public final int port;
    public final int packetCount;
    public final int packetSize;
    public final int timeout;
    public UdpRoundTripListener listener;

    public UdpRoundTripConfig(String host, int port, int packetCount, int packetSize, int timeout) {
        this.host = host;
        this.address = host;
        this.port = port;
        this.packetCount = packetCount;
        this.packetSize = packetSize;
        this.timeout = timeout;
    }

    public UdpRoundTripListener getListener() {
        return listener;
    }

    @Override
    public String toString() {
        return "UdpRoundTripConfig{" + host + ":" + port + ", " + packetCount + " x " + packetSize + "}";
    }

    public static class Builder {
        public String host;
        public int port;
        public int packetCount;
        public int packetSize;
        public int connectionTimeout;

        public Builder(String host) {
            this.host = host;
        }
    }
}
