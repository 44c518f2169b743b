// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import io.reactivex.functions.Consumer;

/** Reports a failed round trip to the listener. */
public class RoundTripErrorAction implements Consumer<Throwable> {
    private final SpeedTestManager manager;
    private final UdpRoundTripConfig config;

    public RoundTripErrorAction(SpeedTestManager manager, UdpRoundTripConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void accept(Throwable throwable) {
        SpeedTestManager.reportError(config.listener, throwable, TestFailure.STATUS_CODE_CONNECTION_ERROR);
    }
}
