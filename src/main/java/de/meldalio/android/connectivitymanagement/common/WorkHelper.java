package de.meldalio.android.connectivitymanagement.common;

import androidx.work.ListenableWorker;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import o.u1c0u456;
import o.u242u1c3;
import o.u24du279;
import o.u254u4c0;
import o.u258;

/**
 * Utility class to schedule work manager jobs easily with optional constraints.
 */
public class WorkHelper {

    private u254u4c0 workManager;

    public WorkHelper() {
        workManager = u254u4c0.ˊ();
    }

    /**
     * Schedules a new job, which gets triggered periodically at the intervalSeconds
     *
     * @param worker ListenableWorker implementation, which will be run in
     *               background.
     */
    public void schedulePeriodicJob(Class<? extends ListenableWorker> worker,
                                    int intervalSeconds,
                                    int flexIntervalSeconds,
                                    String tag,
                                    u1c0u456 constraints) {
        // Both intervalSeconds and flexIntervalSeconds are given in seconds.
        u258.u131 builder = new u24du279.u1c3(worker,
                intervalSeconds,
                TimeUnit.SECONDS,
                flexIntervalSeconds,
                TimeUnit.SECONDS);
        // adds the tag to the request
        builder.ˋ.add(tag);
        // The tag is added before building, so the built request carries it and cancelJob can find
        // it by that string.
        u258.u131 workRequest = (u24du279.u1c3) builder.ˊ();

        // A null constraints leaves the request with the builder's defaults.
        if (constraints != null) {
            // sets the constraints on the work spec
            workRequest.ॱ.ॱˊ = constraints;
        }

        workManager.ˏ(Collections.singletonList(workRequest.ˎ()));
    }

    /**
     * Schedules a new job, which gets triggered after triggerIntervalSeconds.
     *
     * @param worker                ListenableWorker implementation, which will be run in
     *                              background.
     * @param triggerIntervalSeconds delay in seconds before the job is run.
     * @param tag                   tag to identify job.
     */
    public void scheduleJob(Class<? extends ListenableWorker> worker,
                            int triggerIntervalSeconds,
                            String tag,
                            u1c0u456 constraints) {
        u258.u131 builder = new u242u1c3.u131(worker);
        // The delay is converted from seconds, e.g. triggerIntervalSeconds 90 becomes 90000 ms.
        TimeUnit unit = TimeUnit.SECONDS;
        // initial delay of the work spec in milliseconds
        builder.ॱ.ॱॱ = unit.toMillis(triggerIntervalSeconds);
        // adds the tag to the request
        builder.ˋ.add(tag);
        u258.u131 workRequest = (u242u1c3.u131) builder.ˊ();

        if (constraints != null) {
            // sets the constraints on the work spec
            workRequest.ॱ.ॱˊ = constraints;
        }

        workManager.ˏ(Collections.singletonList(workRequest.ˎ()));
    }

    /**
     * Cancels the job with the specified tag
     *
     * @param tag tag to identify job.
     */
    public void cancelJob(String tag) {
        // Jobs are identified only by tag, so scheduling and cancelling must pass the same string.
        workManager.ॱ(tag);
    }
}
