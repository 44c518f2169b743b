// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** A latency test: the host ("host" or "host:port"), how many pings (the first skipCount not counted), and the listener. */
public class PingConfig {
    public final String host;
    public final int pingCount;
    public final int skipCount;
    public final int minimalSuccessCount;
    public final int packetSize;
    public final int timeout;
    public int interval = 50;
    public PingListener listener;

    public PingConfig(String host, int pingCount, int skipCount, int minimalSuccessCount, int packetSize, int timeout) {
        this.host = host;
        this.pingCount = pingCount;
        this.skipCount = skipCount;
        this.minimalSuccessCount = minimalSuccessCount;
        this.packetSize = packetSize;
        this.timeout = timeout;
    }

    public PingListener getListener() {
        return listener;
    }

    @Override
    public String toString() {
        return "PingConfig{" + host + ", count=" + pingCount + "}";
    }

    public static class Builder {
        public String host;
        public int count;
        public int pretestCount;
        public int minimalSuccessCount;
        public int pingTimeout;
        public int packetSize;

        public Builder(String host) {
            this.host = host;
        }
    }
}
