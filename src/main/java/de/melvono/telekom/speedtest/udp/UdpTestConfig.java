/*
 * Validated settings for a UDP speed test. The constructor rejects bad values with
 * ConfigurationException, so a new instance has a port from 1 to 65535 and a positive packet size,
 * record count and timeout. host is not checked at all. port and host are non-final public fields,
 * so later writes to them skip these checks.
 */
package de.melvono.telekom.speedtest.udp;

public final class UdpTestConfig {
    public int port;
    public final int recordCount;
    public final int packetSize;
    public String host;
    public final long timeout;

    public UdpTestConfig(String host, int port, int packetSize, int recordCount,
                         long timeout) throws ConfigurationException {
        // The checks run in order and only the first failure is reported. For example, port 0 with
        // packetSize 0 reports only the port.
        if (port <= 0 || port > 65535) {
            throw new ConfigurationException("Expected port to be between 1 and 65535 but received " + port);
        } else if (packetSize <= 0) {
            throw new ConfigurationException("Expected packet size to be greater than 0, got " + packetSize);
        } else if (recordCount <= 0) {
            throw new ConfigurationException("Expected number of records to be greater than 0, got: " + recordCount);
        } else if (timeout < 1) {
            throw new ConfigurationException("Expected number of timeout to be greater than 0, got: " + timeout);
        } else {
            this.host = host;
            this.port = port;
            this.packetSize = packetSize;
            this.recordCount = recordCount;
            this.timeout = timeout;
        }
    }

    public static class ConfigurationException extends Exception {
        /**
         * Private, so only code within UdpTestConfig can create this exception.
         */
        private ConfigurationException(String s) {
            super(s);
        }
    }
}
