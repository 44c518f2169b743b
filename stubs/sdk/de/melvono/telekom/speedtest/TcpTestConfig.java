// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import java.util.Arrays;

/** A TCP download or upload test: the URL, its timing and limits, and the listener. */
public class TcpTestConfig {
    public final String host;
    public final int minThreads;
    public final int maxThreads;
    public final int pretestDuration;
    public final int connectionTimeout;
    public final int[] measurementTimes;
    public final int uiUpdateInterval;
    public final int downloadBufferSize;
    public final int uploadBufferSize;
    public final int durationLimit;
    public final int sizeLimit;
    public TcpTestListener listener;

    TcpTestConfig(Builder b) {
        host = b.host;
        minThreads = b.minThreads;
        maxThreads = b.maxThreads;
        pretestDuration = b.pretestDuration;
        connectionTimeout = b.connectionTimeout;
        measurementTimes = b.measurementTimes;
        uiUpdateInterval = b.uiUpdateInterval;
        downloadBufferSize = b.downloadBufferSize;
        uploadBufferSize = b.uploadBufferSize;
        durationLimit = b.durationLimit;
        sizeLimit = b.sizeLimit;
    }

    public TcpTestListener getListener() {
        return listener;
    }

    /** The test's length: the last measurement time, in milliseconds. */
    int durationMillis() {
        return measurementTimes == null || measurementTimes.length == 0 ? 2000 : measurementTimes[measurementTimes.length - 1];
    }

    @Override
    public String toString() {
        return "TcpTestConfig{host=" + host + ", times=" + Arrays.toString(measurementTimes) + "}";
    }

    public static class Builder {
        public String host;
        public int minThreads = 1;
        public int maxThreads = 1;
        public int pretestDuration;
        public int connectionTimeout = 10000;
        public int[] measurementTimes;
        public int uiUpdateInterval = 200;
        public int downloadBufferSize = 4096;
        public int uploadBufferSize = 65536;
        public int durationLimit = 2000;
        public int sizeLimit = 5000000;

        public Builder(String host) {
            this.host = host;
        }

        public TcpTestConfig build() {
            return new TcpTestConfig(this);
        }
    }
}
