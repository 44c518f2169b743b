// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import java.util.List;

/** Progress, samples and the end of a TCP transfer test. */
public interface TcpTestListener extends TestListener {
    void onUiProgress(int progressPercent);

    void onDataUpdate(TransferSample sample, double progressPercent, SpeedTestManager.Direction direction, Integer remainingDuration);

    void onComplete(List<TransferSample> samples, double speed, SpeedTestManager.Direction direction, Integer remainingDuration,
                    SpeedTestManager.CompletionStatus reason);
}
