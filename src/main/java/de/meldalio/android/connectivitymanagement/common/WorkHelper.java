package de.meldalio.android.connectivitymanagement.common;

import androidx.work.ListenableWorker;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

/**
 * Utility class to schedule work manager jobs easily with optional constraints.
 */
public class WorkHelper {

    private WorkManager workManager;

    public WorkHelper() {
        workManager = WorkManager.getInstance();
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
                                    Constraints constraints) {
        // Both intervalSeconds and flexIntervalSeconds are given in seconds.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(worker,
                intervalSeconds,
                TimeUnit.SECONDS,
                flexIntervalSeconds,
                TimeUnit.SECONDS);
        // adds the tag to the request
        builder.addTag(tag);
        // The tag is added before building, so the built request carries it and cancelJob can find
        // it by that string.

        // A null constraints leaves the request with the builder's defaults.
        if (constraints != null) {
            // sets the constraints on the work spec
            builder.setConstraints(constraints);
        }

        workManager.enqueue(Collections.singletonList(builder.build()));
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
                            Constraints constraints) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker);
        // The delay is converted from seconds, e.g. triggerIntervalSeconds 90 becomes 90000 ms.
        TimeUnit unit = TimeUnit.SECONDS;
        // initial delay of the work spec in milliseconds
        builder.setInitialDelay(triggerIntervalSeconds, unit);
        // adds the tag to the request
        builder.addTag(tag);

        if (constraints != null) {
            // sets the constraints on the work spec
            builder.setConstraints(constraints);
        }

        workManager.enqueue(Collections.singletonList(builder.build()));
    }

    /**
     * Cancels the job with the specified tag
     *
     * @param tag tag to identify job.
     */
    public void cancelJob(String tag) {
        // Jobs are identified only by tag, so scheduling and cancelling must pass the same string.
        workManager.cancelAllWorkByTag(tag);
    }
}
