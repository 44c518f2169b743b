/*
 * Background work for the periodic Wi-Fi speed test. Each run triggers a Wi-Fi test through the
 * controller when Wi-Fi is connected and logs a skip otherwise. It then schedules its own next run
 * and reports success.
 */
package de.meldalio.android.connectivitymanagement.speedtest;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.collect.models.network.NetworkType;

import timber.log.Timber;

public class SpeedTestWorker extends Worker {
  static final String JOB_TAG_SPEED_TEST_PERIODIC = "JOB_TAG_SPEED_TEST_PERIODIC";

  private WifiController wifiController;
  private SpeedTestController speedTestController;
  private Context context;

  public SpeedTestWorker(Context context, WorkerParameters workerParams) {
    super(context, workerParams);
    this.context = context;

    speedTestController = SpeedTestController.getInstance(this.context);
    wifiController = ConnectionFactory.getWifiController(this.context);
  }

  @Override
  public Result doWork() {
    if (speedTestController != null) {
      // Triggering only emits on the controller's subject, so the worker does not wait for a test
      // result.
      if (wifiController != null && wifiController.isWifiConnected()) {
        Timber.tag("SpeedTest").d("Job %s", JOB_TAG_SPEED_TEST_PERIODIC);
        speedTestController.startSpeedTest(NetworkType.WIFI);
      } else {
        Timber.tag("SpeedTest").d("Not connected to Wifi. Periodic SpeedTest skipped.");
      }
    }

    // Reschedule job
    SpeedTestController.getInstance(context).schedulePeriodicWifiSpeedTestJob();
    // Success is reported even when the test was skipped, so WorkManager does not retry, and the
    // next run comes from the rescheduling above.
    return Result.success();
  }
}
