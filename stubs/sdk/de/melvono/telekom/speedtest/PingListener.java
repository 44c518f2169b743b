// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import java.util.List;

/** Each ping, and the end of a latency test (with the average round trip in ms). */
public interface PingListener extends TestListener {
    void onProgress(PingSample sample, int progressPercent);

    void onComplete(List<PingSample> samples, int averageRoundTripTime, SpeedTestManager.CompletionStatus reason);
}
