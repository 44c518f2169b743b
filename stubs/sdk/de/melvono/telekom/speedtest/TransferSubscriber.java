// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import android.net.Network;

import java.util.ArrayList;
import java.util.List;

/** Runs a transfer task and reports its samples, progress and end to the config's listener. */
public class TransferSubscriber {
    private final SpeedTestManager manager;
    private final TcpTestConfig config;
    private final Network network;
    private final SpeedTestManager.Direction direction;
    private final TransferTask task;
    boolean flash;
    private TestHandle handle;

    public TransferSubscriber(SpeedTestManager manager, TcpTestConfig config, Network network,
                              SpeedTestManager.Direction direction, TransferTask task) {
        this.manager = manager;
        this.config = config;
        this.network = network;
        this.direction = direction;
        this.task = task;
    }

    TestHandle handle(String id) {
        handle = new TestHandle(id);
        return handle;
    }

    void run() {
        TcpTestListener listener = config.listener;
        List<TransferSample> samples = new ArrayList<>();
        long total = Math.max(1, config.durationMillis());
        try {
            task.transfer(network, flash, handle, sample -> {
                samples.add(sample);
                int percent = (int) Math.min(100, sample.duration * 100 / total);
                if (listener != null) {
                    listener.onDataUpdate(sample, percent, direction, (int) Math.max(0, total - sample.duration));
                    listener.onUiProgress(percent);
                }
            });
            TransferSample last = samples.get(samples.size() - 1);
            double bitsPerSecond = last.duration == 0 ? 0 : last.transferredBytes * 8000.0 / last.duration;
            if (listener != null) {
                listener.onComplete(samples, bitsPerSecond, direction, 0,
                        handle.isCancelled() ? SpeedTestManager.CompletionStatus.CANCELLED : SpeedTestManager.CompletionStatus.FINISHED);
            }
        } catch (Exception e) {
            SpeedTestManager.reportError(listener, e, TestFailure.STATUS_CODE_CONNECTION_ERROR);
        }
    }
}
