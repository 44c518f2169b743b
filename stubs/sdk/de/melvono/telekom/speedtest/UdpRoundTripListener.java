// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** Progress and end of a UDP round-trip test. */
public interface UdpRoundTripListener extends TestListener {
    void onUiProgress(int value);

    void onComplete(UdpRoundTripResult result, SpeedTestManager.CompletionStatus reason);
}
