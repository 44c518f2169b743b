/*
 * Immutable bundle of the settings for one speed-test run: TCP download and upload configs, a UDP
 * round-trip config, a ping config, and a post-delay int for each of these four. Instances come
 * only from the nested Builder, whose setters chain and whose build passes the builder's current
 * fields to the private constructor. Any field never set stays null for the configs and 0 for the
 * delays.
 */
package de.meldalio.collect.android.collector.speedtest.config;

import de.melvono.telekom.speedtest.PingConfig;
import de.melvono.telekom.speedtest.TcpTestConfig;
import de.melvono.telekom.speedtest.UdpRoundTripConfig;

/**
 * Has no setters and all fields are final, so a built instance never changes its references or
 * delay values.
 */
public final class SpeedTestConfiguration {

    private final TcpTestConfig mTcpDownloadConfig;

    private final TcpTestConfig mTcpUploadConfig;

    private final UdpRoundTripConfig mUdpConfig;

    private final PingConfig mPingConfiguration;

    /**
     * The four post delays are plain ints with no unit given in this class.
     * SpeedTestConfigurationHelper fills them from config keys, with 0 as the default.
     */
    private final int mTcpDownloadPostDelay;

    private final int mTcpUploadPostDelay;

    private final int mUdpPostDelay;

    private final int mPingPostDelay;

    /**
     * Private, so Builder.build is the only way in. The arguments are stored as given, with no
     * null or range checks.
     */
    private SpeedTestConfiguration(TcpTestConfig tcpDownloadConfig, TcpTestConfig tcpUploadConfig, UdpRoundTripConfig udpConfig, PingConfig pingConfiguration, int tcpDownloadPostDelay, int tcpUploadPostDelay, int udpPostDelay, int pingPostDelay) {
        this.mTcpDownloadConfig = tcpDownloadConfig;
        this.mTcpUploadConfig = tcpUploadConfig;
        this.mUdpConfig = udpConfig;
        this.mPingConfiguration = pingConfiguration;
        this.mTcpDownloadPostDelay = tcpDownloadPostDelay;
        this.mTcpUploadPostDelay = tcpUploadPostDelay;
        this.mUdpPostDelay = udpPostDelay;
        this.mPingPostDelay = pingPostDelay;
    }

    public final TcpTestConfig getTcpDownloadConfig() {
        return mTcpDownloadConfig;
    }

    public final TcpTestConfig getTcpUploadConfig() {
        return mTcpUploadConfig;
    }

    public final UdpRoundTripConfig getUdpConfig() {
        return mUdpConfig;
    }

    public final PingConfig getPingConfiguration() {
        return mPingConfiguration;
    }

    public final int getTcpDownloadPostDelay() {
        return mTcpDownloadPostDelay;
    }

    public final int getTcpUploadPostDelay() {
        return mTcpUploadPostDelay;
    }

    public final int getUdpPostDelay() {
        return mUdpPostDelay;
    }

    public final int getPingPostDelay() {
        return mPingPostDelay;
    }

    /**
     * One Builder can produce several instances: each build call snapshots the current values. The
     * config objects it holds are handed over by reference, so later instances share them.
     */
    public static class Builder {
        private TcpTestConfig mTcpDownloadConfig;
        private TcpTestConfig mTcpUploadConfig;
        private UdpRoundTripConfig mUdpConfig;
        private PingConfig mPingConfiguration;
        private int mTcpDownloadPostDelay;
        private int mTcpUploadPostDelay;
        private int mUdpPostDelay;
        private int mPingPostDelay;

        public Builder setTcpDownloadConfig(TcpTestConfig tcpDownloadConfig) {
            this.mTcpDownloadConfig = tcpDownloadConfig;
            return this;
        }

        public Builder setTcpUploadConfig(TcpTestConfig tcpUploadConfig) {
            this.mTcpUploadConfig = tcpUploadConfig;
            return this;
        }

        public Builder setUdpConfig(UdpRoundTripConfig udpConfig) {
            this.mUdpConfig = udpConfig;
            return this;
        }

        public Builder setPingConfiguration(PingConfig pingConfiguration) {
            this.mPingConfiguration = pingConfiguration;
            return this;
        }

        public Builder setTcpDownloadPostDelay(int tcpDownloadPostDelay) {
            this.mTcpDownloadPostDelay = tcpDownloadPostDelay;
            return this;
        }

        public Builder setTcpUploadPostDelay(int tcpUploadPostDelay) {
            this.mTcpUploadPostDelay = tcpUploadPostDelay;
            return this;
        }

        public Builder setUdpPostDelay(int udpPostDelay) {
            this.mUdpPostDelay = udpPostDelay;
            return this;
        }

        public Builder setPingPostDelay(int pingPostDelay) {
            this.mPingPostDelay = pingPostDelay;
            return this;
        }

        /**
         * Does no validation. For example, the network-classification path sets only the UDP
         * config, so its result has null TCP and ping configs and all delays at 0.
         */
        public SpeedTestConfiguration build() {
            return new SpeedTestConfiguration(
                    mTcpDownloadConfig,
                    mTcpUploadConfig,
                    mUdpConfig,
                    mPingConfiguration,
                    mTcpDownloadPostDelay,
                    mTcpUploadPostDelay,
                    mUdpPostDelay,
                    mPingPostDelay
            );
        }
    }
}
