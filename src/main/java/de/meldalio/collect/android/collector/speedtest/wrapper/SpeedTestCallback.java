package de.meldalio.collect.android.collector.speedtest.wrapper;

import de.meldalio.collect.models.network.speedtest.SpeedTestError;

/** A combined test's callback: each test's start, and the end or failure of the whole. */
public interface SpeedTestCallback extends SingleSpeedTestCallback {

    void onSpeedTestStarted(SpeedTest speedTest);

    void onFullTestFinished();

    void onFullTestError(SpeedTestError error);
}
