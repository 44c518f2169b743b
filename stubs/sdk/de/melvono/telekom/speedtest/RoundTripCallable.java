// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import java.util.concurrent.Callable;

/** Runs a round-trip job (blocking). */
public class RoundTripCallable implements Callable<UdpRoundTripResult> {
    private final UdpRoundTripJob job;

    public RoundTripCallable(UdpRoundTripJob job) {
        this.job = job;
    }

    @Override
    public UdpRoundTripResult call() throws Exception {
        return job.run();
    }
}
