// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import java.util.List;

import io.reactivex.functions.Action;

/** A latency test cancelled before its end reports the pings so far as cancelled. */
public class PingDisposeAction implements Action {
    private final SpeedTestManager manager;
    private final PingConfig config;
    private final List<PingSample> samples;

    public PingDisposeAction(SpeedTestManager manager, PingConfig config, List samples) {
        this.manager = manager;
        this.config = config;
        this.samples = samples;
    }

    @Override
    public void run() {
        if (config.listener != null) {
            config.listener.onComplete(samples, 0, SpeedTestManager.CompletionStatus.CANCELLED);
        }
    }
}
