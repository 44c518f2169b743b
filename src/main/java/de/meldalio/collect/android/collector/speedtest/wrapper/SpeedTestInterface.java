/*
 * Declares operations that each start one ping, TCP, TCP flash or UDP round-trip test and return a
 * SpeedTest handle, plus one that cancels all tests. Each start takes a MeasurementCallback as
 * finishCallback and a measurement number. The controller passes its combined-run step as
 * finishCallback, so a combined run moves on only when an implementation invokes that callback.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

import android.net.Network;

import de.melvono.telekom.speedtest.PingConfig;
import de.melvono.telekom.speedtest.TcpTestConfig;
import de.melvono.telekom.speedtest.UdpRoundTripConfig;

public interface SpeedTestInterface {
    SpeedTest startTcpTest(final Network network, final TcpTestConfig tcpConfiguration, final SingleSpeedTestCallback testCallback, final TransferDirection direction, SpeedTestController.MeasurementCallback finishCallback, final int measurementNumber);

    SpeedTest startTcpFlashTest(final Network network, final TcpTestConfig tcpConfiguration, final SingleSpeedTestCallback testCallback, final TransferDirection direction, SpeedTestController.MeasurementCallback finishCallback, final int measurementNumber);

    SpeedTest startUdpRoundTripTest(final Network network, final UdpRoundTripConfig udpConfiguration, final SingleSpeedTestCallback testCallback, SpeedTestController.MeasurementCallback finishCallback, int measurementNumber);

    SpeedTest startPingTest(final PingConfig pingConfiguration, final SingleSpeedTestCallback testCallback, SpeedTestController.MeasurementCallback finishCallback, int measurementNumber);

    void cancelAllTests();
}
