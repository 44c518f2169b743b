// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import io.reactivex.functions.Consumer;

/** Hands a finished round trip's result to the listener. */
public class RoundTripNextAction implements Consumer<UdpRoundTripResult> {
    private final SpeedTestManager manager;
    private final UdpRoundTripJob job;
    private final UdpRoundTripConfig config;

    public RoundTripNextAction(SpeedTestManager manager, UdpRoundTripJob job, UdpRoundTripConfig config) {
        this.manager = manager;
        this.job = job;
        this.config = config;
    }

    @Override
    public void accept(UdpRoundTripResult result) {
        if (config.listener != null) {
            config.listener.onUiProgress(100);
            config.listener.onComplete(result, SpeedTestManager.CompletionStatus.FINISHED);
        }
    }
}
