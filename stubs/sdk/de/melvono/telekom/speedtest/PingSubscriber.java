// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

/** Reports each counted ping, then the end of the test, to the listener. */
public class PingSubscriber extends DisposableObserver<List<PingSample>> {
    private final SpeedTestManager manager;
    private final List<PingSample> samples;
    private final PingConfig config;

    public PingSubscriber(SpeedTestManager manager, List samples, PingConfig config) {
        this.manager = manager;
        this.samples = samples;
        this.config = config;
        if (manager.currentId != null) {
            manager.scanSubscriptions.put(manager.currentId, this);
        }
    }

    @Override
    public void onNext(List<PingSample> pings) {
        int i = 0;
        for (PingSample sample : pings) {
            samples.add(sample);
            i++;
            if (config.listener != null) {
                config.listener.onProgress(sample, i * 100 / pings.size());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        SpeedTestManager.reportError(config.listener, e, TestFailure.STATUS_CODE_CONNECTION_ERROR);
    }

    @Override
    public void onComplete() {
        int sum = 0;
        int count = 0;
        for (PingSample sample : samples) {
            if (!sample.lost) {
                sum += sample.roundTripTime;
                count++;
            }
        }
        if (count < Math.min(config.minimalSuccessCount, samples.size())) {
            SpeedTestManager.reportError(config.listener, new java.io.IOException("too few answers: " + count), TestFailure.STATUS_CODE_TIMEOUT);
        } else if (config.listener != null) {
            config.listener.onComplete(samples, count == 0 ? 0 : sum / count, SpeedTestManager.CompletionStatus.FINISHED);
        }
    }
}
