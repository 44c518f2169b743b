/*
 * Callback through which a single speed test reports progress snapshots, its final result and
 * errors, each time with the SpeedTest that raised it, so one listener can tell several tests
 * apart.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

import de.meldalio.collect.models.network.speedtest.Progress;
import de.meldalio.collect.models.network.speedtest.Result;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;

/** Progress, result and errors of one speed test. */
public interface SingleSpeedTestCallback {

    void onSpeedTestProgress(SpeedTest speedTest, Progress progress);

    void onSpeedTestFinish(SpeedTest speedTest, Result result, SpeedTestError error);

    void onSpeedTestError(SpeedTest speedTest, SpeedTestError error);
}
