package de.meldalio.collect.android.collector.speedtest.wrapper;

import android.net.Network;

import config.PingConfiguration;
import config.TcpConfiguration;
import config.UdpConfiguration;

/**
 * The controller uses finishCallback to chain combined steps. measurementNumber is 1 for single
 * tests and the 1-based list position in combined tests.
 */
public interface SpeedTestInterface {
    SpeedTest startTcpTest(final Network network, final TcpConfiguration tcpConfiguration, final SingleSpeedTestCallback testCallback, final TransferDirection direction, SpeedTestController.MeasurementCallback finishCallback, final int measurementNumber);

    SpeedTest startTcpFlashTest(final Network network, final TcpConfiguration tcpConfiguration, final SingleSpeedTestCallback testCallback, final TransferDirection direction, SpeedTestController.MeasurementCallback finishCallback, final int measurementNumber);

    SpeedTest startUdpRoundTripTest(final Network network, final UdpConfiguration udpConfiguration, final SingleSpeedTestCallback testCallback, SpeedTestController.MeasurementCallback finishCallback, int measurementNumber);

    SpeedTest startPingTest(final PingConfiguration pingConfiguration, final SingleSpeedTestCallback testCallback, SpeedTestController.MeasurementCallback finishCallback, int measurementNumber);

    void cancelAllTests();
}
