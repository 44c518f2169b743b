// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import io.reactivex.functions.Action;

/** Ends a round-trip job so it can run again. */
public class RoundTripCompleteAction implements Action {
    private final SpeedTestManager manager;
    private final UdpRoundTripConfig config;
    private final UdpRoundTripJob job;

    public RoundTripCompleteAction(SpeedTestManager manager, UdpRoundTripConfig config, UdpRoundTripJob job) {
        this.manager = manager;
        this.config = config;
        this.job = job;
    }

    @Override
    public void run() {
        job.startTime = null;
    }
}
