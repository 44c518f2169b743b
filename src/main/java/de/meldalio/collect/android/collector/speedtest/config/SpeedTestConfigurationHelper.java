/*
 * Turns a Pipeline.Config key/value set into a SpeedTestConfiguration, taking a constant from the
 * nested Default class for each key it reads. getSpeedTestConfiguration builds the ping, TCP
 * download, TCP upload and UDP configs plus the four post delays. getDefaultConfig runs the same
 * code over Pipeline.Config.EMPTY. The network-classification methods build only a UDP config from
 * NetworkClassificationDefault, and the Context overload can override host and port from
 * SdkSettings. Ping ints must be positive or they fall back to their defaults, while the TCP, UDP
 * and delay ints pass through as configured.
 */
package de.meldalio.collect.android.collector.speedtest.config;

import de.meldalio.android.connectivitymanagement.common.SdkSettings;

import de.meldalio.collect.core.Pipeline;

import de.melvono.telekom.speedtest.PingConfig;
import de.melvono.telekom.speedtest.TcpTestConfig;
import de.melvono.telekom.speedtest.UdpRoundTripConfig;

public final class SpeedTestConfigurationHelper {

    /**
     * Shared default for all four post-delay keys, so an unset delay means no delay value beyond
     * 0.
     */
    public static final int DEFAULT_SPEED_TEST_POST_DELAY = 0;

    private SpeedTestConfigurationHelper() {
        // helper class
    }

    /**
     * The setters are independent, so their order does not matter. A malformed download or upload
     * measurement-times string makes this method throw NumberFormatException, and that exception
     * reaches the collect call in SpeedTestTypes.
     */
    public static SpeedTestConfiguration getSpeedTestConfiguration(Pipeline.Config config) {
        SpeedTestConfiguration.Builder builder = new SpeedTestConfiguration.Builder();
        builder.setPingConfiguration(getPingConfiguration(config));
        builder.setTcpDownloadConfig(getTcpDownloadConfiguration(config));
        builder.setTcpUploadConfig(getTcpUploadConfiguration(config));
        builder.setUdpConfig(getUdpConfiguration(config));
        builder.setTcpDownloadPostDelay(getPostDelay(config, "speed_test_tcp_download_post_delay", DEFAULT_SPEED_TEST_POST_DELAY));
        builder.setTcpUploadPostDelay(getPostDelay(config, "speed_test_tcp_upload_post_delay", DEFAULT_SPEED_TEST_POST_DELAY));
        builder.setUdpPostDelay(getPostDelay(config, "speed_test_udp_rtt_post_delay", DEFAULT_SPEED_TEST_POST_DELAY));
        builder.setPingPostDelay(getPostDelay(config, "speed_test_ping_post_delay", DEFAULT_SPEED_TEST_POST_DELAY));

        return builder.build();
    }

    /**
     * Sets only the UDP config. The TCP and ping configs stay null and all delays are 0.
     */
    public static SpeedTestConfiguration getSpeedTestConfigurationForNetworkClassification() {
        SpeedTestConfiguration.Builder builder = new SpeedTestConfiguration.Builder();
        builder.setUdpConfig(getUdpConfigurationForNetworkClassification());

        return builder.build();
    }

    /**
     * The classification's UDP host and port are the settings networkClassificationUdpHost and
     * networkClassificationUdpPort (assets/sdk.properties, or a system property of that name with
     * the prefix "oneapp."), else the defaults.
     */
    public static SpeedTestConfiguration getSpeedTestConfigurationForNetworkClassification(android.content.Context context) {
        // Starts from the fixed classification defaults so each setting can fall back to them.
        UdpRoundTripConfig udp = getUdpConfigurationForNetworkClassification();
        SpeedTestConfiguration.Builder builder = new SpeedTestConfiguration.Builder();
        // Only host and port can be overridden. Packet count, size and timeout always come from
        // NetworkClassificationDefault, and a non-numeric port setting throws
        // NumberFormatException from parseInt.
        builder.setUdpConfig(new UdpRoundTripConfig(
                SdkSettings.get(context, "networkClassificationUdpHost", udp.address),
                Integer.parseInt(SdkSettings.get(context, "networkClassificationUdpPort", String.valueOf(udp.port))),
                udp.packetCount, udp.packetSize, udp.timeout));
        return builder.build();
    }

    public static SpeedTestConfiguration getDefaultConfig() {
        // Same key lookups as for a pipeline config, done on Pipeline.Config.EMPTY, so every value
        // comes from how the empty config answers each key with its Default.
        return getSpeedTestConfiguration(Pipeline.Config.EMPTY);
    }

    /**
     * The packet size is not read from config; it is always Default.PING_PACKET_SIZE (56). The
     * builder only holds the values, and the PingConfig constructor is called directly with its
     * fields.
     */
    private static PingConfig getPingConfiguration(Pipeline.Config config) {
        final String host = config.getString("ping_host", Default.PING_HOST);
        final int count = getPositiveValue(config, "ping_count", Default.PING_COUNT);
        final int pretestCount = getPositiveValue(config, "ping_pretest_count", Default.PING_PRETEST_COUNT);
        final int minimalSuccessCount = getPositiveValue(config, "ping_minimal_success_count",
                Default.PING_MINIMAL_SUCCESS_COUNT);
        // The key is spelled ping_time_out, with an underscore between time and out.
        final int timeout = getPositiveValue(config, "ping_time_out", Default.PING_TIMEOUT);

        final PingConfig.Builder builder = new PingConfig.Builder(host);
        builder.count = count;
        builder.pretestCount = pretestCount;
        builder.minimalSuccessCount = minimalSuccessCount;
        builder.pingTimeout = timeout;
        builder.packetSize = Default.PING_PACKET_SIZE;

        return new PingConfig(builder.host, builder.count, builder.pretestCount, builder.minimalSuccessCount, builder.packetSize, builder.pingTimeout);
    }

    /**
     * Any value of 0 or below is replaced by the default. For example, ping_count 0 or -3 gives
     * 10, and 7 stays 7. Because PING_PRETEST_COUNT is 0, a configured pretest count of -1 also
     * ends up as 0.
     */
    private static int getPositiveValue(Pipeline.Config config, String key, int defaultValue) {
        int value = config.getInt(key, defaultValue);
        return value > 0 ? value : defaultValue;
    }

    /**
     * Unlike ping, these ints are not range-checked, so a configured 0 or negative value reaches
     * TcpTestConfig as is.
     */
    private static TcpTestConfig getTcpDownloadConfiguration(Pipeline.Config config) {
        final String host = config.getString("download_host", Default.DOWNLOAD_HOST);
        final int minThreadCount = config.getInt("download_minimum_thread_count", Default.DOWNLOAD_MINIMUM_THREAD_COUNT);
        final int maxThreadCount = config.getInt("download_maximum_thread_count", Default.DOWNLOAD_MAXIMUM_THREAD_COUNT);
        final int pretestDuration = config.getInt("download_pretest_duration", Default.DOWNLOAD_PRETEST_DURATION);
        final int connectionTimeout = config.getInt("download_connection_timeout", Default.DOWNLOAD_CONNECTION_TIMEOUT);
        final int[] measurementTimes = getMeasurementTimesArrayFromString(config.getString("download_measurement_times", Default.DOWNLOAD_MEASUREMENT_TIMES));
        final int uiUpdateInterval = config.getInt("download_ui_update_interval", Default.DOWNLOAD_UI_UPDATE_INTERVAL);
        // The flash limit keys are shared with the upload config, so both TCP configs always get
        // the same duration and size limits.
        final int durationLimit = config.getInt("flash_test_duration_limit", Default.FLASH_TEST_DURATION_LIMIT);
        final int sizeLimit = config.getInt("flash_test_size_limit", Default.FLASH_TEST_BYTE_LIMIT);

        TcpTestConfig.Builder builder = new TcpTestConfig.Builder(host);
        builder.minThreads = minThreadCount;
        builder.maxThreads = maxThreadCount;
        builder.pretestDuration = pretestDuration;
        builder.connectionTimeout = connectionTimeout;
        builder.measurementTimes = measurementTimes;
        builder.uiUpdateInterval = uiUpdateInterval;
        // Only the download buffer size is set here, and the upload method sets only
        // uploadBufferSize. Both fixed sizes are not configurable.
        builder.downloadBufferSize = Default.DOWNLOAD_BUFFER_SIZE;
        builder.durationLimit = durationLimit;
        builder.sizeLimit = sizeLimit;

        // The TCP configs go through TcpTestConfig.Builder.build, while the ping and UDP configs
        // call their constructors directly from the builder fields.
        return builder.build();
    }

    private static TcpTestConfig getTcpUploadConfiguration(Pipeline.Config config) {
        final String host = config.getString("upload_host", Default.UPLOAD_HOST);
        final int minThreadCount = config.getInt("upload_minimum_thread_count", Default.UPLOAD_MINIMUM_THREAD_COUNT);
        final int maxThreadCount = config.getInt("upload_maximum_thread_count", Default.UPLOAD_MAXIMUM_THREAD_COUNT);
        final int pretestDuration = config.getInt("upload_pretest_duration", Default.UPLOAD_PRETEST_DURATION);
        final int connectionTimeout = config.getInt("upload_connection_timeout", Default.UPLOAD_CONNECTION_TIMEOUT);
        final int[] measurementTimes = getMeasurementTimesArrayFromString(config.getString("upload_measurement_times", Default.UPLOAD_MEASUREMENT_TIMES));
        final int uiUpdateInterval = config.getInt("upload_ui_update_interval", Default.UPLOAD_UI_UPDATE_INTERVAL);
        final int durationLimit = config.getInt("flash_test_duration_limit", Default.FLASH_TEST_DURATION_LIMIT);
        final int sizeLimit = config.getInt("flash_test_size_limit", Default.FLASH_TEST_BYTE_LIMIT);

        TcpTestConfig.Builder builder = new TcpTestConfig.Builder(host);
        builder.minThreads = minThreadCount;
        builder.maxThreads = maxThreadCount;
        builder.pretestDuration = pretestDuration;
        builder.connectionTimeout = connectionTimeout;
        builder.measurementTimes = measurementTimes;
        builder.uiUpdateInterval = uiUpdateInterval;
        builder.uploadBufferSize = Default.UPLOAD_BUFFER_SIZE;
        builder.durationLimit = durationLimit;
        builder.sizeLimit = sizeLimit;

        return builder.build();
    }

    /**
     * Splits on commas and parses each piece with Integer.parseInt, which does not trim. "250,500"
     * gives [250, 500], and a trailing comma as in "250,500," is dropped by split. An empty
     * string, a leading comma or spaces such as "250, 500" throw NumberFormatException.
     */
    private static int[] getMeasurementTimesArrayFromString(String measurementTimes) {
        String[] split = measurementTimes.split(",");
        int[] result = new int[split.length];
        for (int i = 0; i < split.length; ++i) {
            result[i] = Integer.parseInt(split[i]);
        }

        return result;
    }

    /**
     * No range checks apply here: any configured port, packet count, size or timeout is passed on
     * unchanged. The udp_time_out key feeds connectionTimeout.
     */
    private static UdpRoundTripConfig getUdpConfiguration(Pipeline.Config config) {
        final String host = config.getString("udp_host", Default.UDP_HOST);
        final int port = config.getInt("udp_port", Default.UDP_PORT);
        final int packetCount = config.getInt("udp_packet_count", Default.UDP_PACKET_COUNT);
        final int packetSize = config.getInt("udp_packet_size", Default.UDP_PACKET_SIZE);
        final int timeout = config.getInt("udp_time_out", Default.UDP_TIMEOUT);

        UdpRoundTripConfig.Builder builder = new UdpRoundTripConfig.Builder(host);
        builder.port = port;
        builder.packetCount = packetCount;
        builder.packetSize = packetSize;
        builder.connectionTimeout = timeout;

        // Argument order is host, port, packet count, packet size, timeout.
        return new UdpRoundTripConfig(builder.host, builder.port, builder.packetCount, builder.packetSize, builder.connectionTimeout);
    }

    /**
     * Reads no config at all; every value is a NetworkClassificationDefault constant.
     */
    private static UdpRoundTripConfig getUdpConfigurationForNetworkClassification() {
        UdpRoundTripConfig.Builder builder = new UdpRoundTripConfig.Builder(NetworkClassificationDefault.UDP_HOST);
        builder.port = NetworkClassificationDefault.UDP_PORT;
        builder.packetCount = NetworkClassificationDefault.UDP_PACKET_COUNT;
        builder.packetSize = NetworkClassificationDefault.UDP_PACKET_SIZE;
        builder.connectionTimeout = NetworkClassificationDefault.UDP_TIMEOUT;

        return new UdpRoundTripConfig(builder.host, builder.port, builder.packetCount, builder.packetSize, builder.connectionTimeout);
    }

    /**
     * Unlike getPositiveValue, a negative or zero delay is kept as configured.
     */
    private static int getPostDelay(Pipeline.Config config, String key, int defaultValue) {
        return config.getInt(key, defaultValue);
    }

    /**
     * The timeouts and durations are written as seconds times 1000. For example, PING_TIMEOUT is
     * 30 * 1000 = 30000, and the download pretest is 25000.
     */
    final class Default {
        static final String PING_HOST = "probe-host.example";
        static final int PING_COUNT = 10;
        static final int PING_PACKET_SIZE = 56;
        static final int PING_PRETEST_COUNT = 0;
        static final int PING_MINIMAL_SUCCESS_COUNT = 5;
        static final int PING_TIMEOUT = 30 * 1000;
        static final String DOWNLOAD_HOST = "http://probe-host.example/get/large.bin";
        /**
         * Parsed by getMeasurementTimesArrayFromString into a 26-element array. The upload string
         * below is identical.
         */
        static final String DOWNLOAD_MEASUREMENT_TIMES = "250,500,750,1000,1250,1500,1750,2000,2250,2500,2750,3000,3500,3750,4000,4250,4500,4750,5000,5250,5500,5750,6000,6250,6500,6725";
        static final int DOWNLOAD_MINIMUM_THREAD_COUNT = 4;
        static final int DOWNLOAD_MAXIMUM_THREAD_COUNT = 4;
        static final int DOWNLOAD_BUFFER_SIZE = 4096;
        static final int DOWNLOAD_PRETEST_DURATION = 25 * 1000;
        static final int DOWNLOAD_CONNECTION_TIMEOUT = 11 * 1000;
        static final int DOWNLOAD_UI_UPDATE_INTERVAL = 200;
        static final String UPLOAD_HOST = "http://probe-host.example/put/";
        static final String UPLOAD_MEASUREMENT_TIMES = "250,500,750,1000,1250,1500,1750,2000,2250,2500,2750,3000,3500,3750,4000,4250,4500,4750,5000,5250,5500,5750,6000,6250,6500,6725";
        static final int UPLOAD_PRETEST_DURATION = 25 * 1000;
        static final int UPLOAD_CONNECTION_TIMEOUT = 11 * 1000;
        static final int UPLOAD_MINIMUM_THREAD_COUNT = 4;
        static final int UPLOAD_MAXIMUM_THREAD_COUNT = 4;
        static final int UPLOAD_BUFFER_SIZE = 65536;
        static final int UPLOAD_UI_UPDATE_INTERVAL = 200;
        static final String UDP_HOST = "probe-host.example";
        static final int UDP_PORT = 9999;
        static final int UDP_PACKET_COUNT = 10;
        static final int UDP_PACKET_SIZE = 512;
        static final int UDP_TIMEOUT = 5 * 1000;
        static final int FLASH_TEST_DURATION_LIMIT = 2000;
        static final int FLASH_TEST_BYTE_LIMIT = 5000000;
        static final int TCP_DOWNLOAD_POST_DELAY_MS = DEFAULT_SPEED_TEST_POST_DELAY;
        static final int TCP_UPLOAD_POST_DELAY_MS = DEFAULT_SPEED_TEST_POST_DELAY;
        static final int UDP_POST_DELAY_MS = DEFAULT_SPEED_TEST_POST_DELAY;
        static final int PING_POST_DELAY_MS = DEFAULT_SPEED_TEST_POST_DELAY;

        /**
         * Throwing here means even a reflective instantiation fails. The class only holds
         * constants.
         */
        private Default() {
            throw new IllegalStateException("Utility class");
        }
    }

    /**
     * Mirrors Default's UDP values, except that the packet count is a separate literal. Changing
     * Default.UDP_PACKET_COUNT therefore leaves classification at 10 packets.
     */
    final class NetworkClassificationDefault {
        static final String UDP_HOST = Default.UDP_HOST;
        static final int UDP_PORT = Default.UDP_PORT;
        static final int UDP_PACKET_COUNT = 10;
        static final int UDP_PACKET_SIZE = Default.UDP_PACKET_SIZE;
        static final int UDP_TIMEOUT = Default.UDP_TIMEOUT;

        private NetworkClassificationDefault() {
            throw new IllegalStateException("Utility class");
        }
    }
}
