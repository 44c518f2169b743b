package de.meldalio.android.connectivitymanagement.speedtest;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.SpeedTestConsumer;
import de.meldalio.android.connectivitymanagement.common.WorkHelper;
import de.meldalio.android.connectivitymanagement.wispr.WisprController;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprStatus;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;

import o.inn;
import o.inr;
import o.ins;
import o.int_;
import o.ioe;
import o.iom;
import o.iov;
import o.ipc;
import o.itz;
import o.iuj;
import o.iup;
import o.iuq;
import o.iut;
import o.ivn;
import o.iyq;
import o.iyu;
import timber.log.Timber;

/**
 * Singleton that emits Wi-Fi speed test triggers from two sources: a periodic worker job and
 * incoming WISPr statuses.
 */
public final class SpeedTestController {

  /**
   * Five minutes, passed to WorkHelper in seconds.
   */
  private static final int SPEEDTEST_JOB_PERIOD_SECONDS = 300;

  private static volatile SpeedTestController instance;

  private final iyu<NetworkType> speedtestTriggerSubject = iyu.ˎ();

  private final WisprController wisprController;
  private final WorkHelper workHelper;
  private final SpeedTestRepository repository;

  private final ioe disposables = new ioe();

  private SpeedTestController(Context context) {
    repository = SpeedTestRepository.getInstance(context);
    wisprController = WisprController.getInstance(context);
    workHelper = new WorkHelper();
  }

  public static SpeedTestController getInstance(Context context) {
    SpeedTestController result = instance;
    if (result == null) {
      synchronized(SpeedTestController.class) {
        result = instance;
        if (result == null) {
          instance = result = new SpeedTestController(context);
        }
      }
    }
    return result;
  }

  /**
   * Calls stop() first, so repeated start() calls don't leave a second job or subscription behind.
   */
  public final void start() {
    Timber.tag("DevDebug").d("Starting the speed test flow...");

    stop();

    schedulePeriodicWifiSpeedTestJob();

    inn<WisprStatus> wisprStatuses = wisprController.observeWisprStatus();
    // on error, continue with an empty stream
    inn<WisprStatus> fallback = inn.ˊ();
    ipc.ˏ(fallback, "next is null");
    iom resumeFunction = iov.ˏ(fallback);
    ipc.ˏ(resumeFunction, "resumeFunction is null");
    iuq<WisprStatus> resumed = new iuq<>(wisprStatuses, resumeFunction);
    // Only statuses accepted by isWisprStatusValid reach onWisprStatusForWifi.
    itz<WisprStatus> filtered = new itz<>(resumed, this::isWisprStatusValid);
    ins scheduler = iyq.ॱ();
    ipc.ˏ(scheduler, "scheduler is null");
    // The subscription is added to disposables so stop() can end it.
    disposables.ˊ(new ivn<>(filtered, scheduler).ˎ(this::onWisprStatusForWifi, iov.ॱ, iov.ˊ, iov.ˊ()));
  }

  /**
   * The status content is ignored. Any accepted status triggers a Wi-Fi test.
   */
  private void onWisprStatusForWifi(final WisprStatus wisprStatus) throws Exception {
    startSpeedTest(NetworkType.WIFI);
  }

  private boolean isWisprStatusValid(final WisprStatus wisprStatus) {
    // Only status values 2 and 5 trigger a test. All others are dropped.
    return wisprStatus.get() == 2 || wisprStatus.get() == 5;
  }

  /**
   * Also called at the start of start(), so it must cope with nothing having been scheduled yet.
   */
  public final void stop() {
    Timber.tag("DevDebug").d("Stopping the speed test flow...");

    workHelper.cancelJob(SpeedTestWorker.JOB_TAG_SPEED_TEST_PERIODIC);
    if (!disposables.isDisposed()) {
      disposables.ˊ();
    }
  }

  public final void startSpeedTest(final NetworkType networkType) {
    Timber.tag("DevDebug").d("start the speed test for %s network type", networkType);
    // Every observer of observeSpeedTestTrigger() receives this network type.
    speedtestTriggerSubject.onNext(networkType);
  }

  public final inn<NetworkType> observeSpeedTestTrigger() {
    return new iuj<>(speedtestTriggerSubject);
  }

  public final inn<SharedNetworkClassificationResult> observeSpeedTestResult() {
    inn<SharedNetworkClassificationResult> results = SpeedTestConsumer.observeSpeedTestResult();
    ins scheduler = iyq.ˎ();
    int bufferSize = inn.ˋ();
    ipc.ˏ(scheduler, "scheduler is null");
    ipc.ॱ(bufferSize, "bufferSize");
    return new iup<>(results, scheduler, bufferSize);
  }

  /**
   * This method is intended to be used to assemble the speed test results.
   *
   * @return A transformer that logs the SpeedTest result data.
   */
  public final int_<SharedNetworkClassificationResult, SharedNetworkClassificationResult> logSpeedTestResult() {
    return SpeedTestController::buildLogSpeedTestResult;
  }

  /**
   * This method is intended to be used to assemble the speed test results.
   *
   * @return A transformer that which storages the result data in case the result network type is mobile.
   */
  public final int_<SharedNetworkClassificationResult, SharedNetworkClassificationResult> storeMobileSpeedTest() {
    return this::buildStoreMobileSpeedTest;
  }

  /**
   * Package-private so SpeedTestWorker can reschedule after each run.
   */
  final void schedulePeriodicWifiSpeedTestJob() {
    workHelper.scheduleJob(
        SpeedTestWorker.class,
        SPEEDTEST_JOB_PERIOD_SECONDS,
        SpeedTestWorker.JOB_TAG_SPEED_TEST_PERIODIC,
        null
    );
  }

  // Prevent cloning from breaking the singleton contract
  @Override protected final Object clone() throws CloneNotSupportedException {
    throw new CloneNotSupportedException();
  }

  private SharedNetworkClassificationResult storeMobileSpeedTestResult(final SharedNetworkClassificationResult result) throws Exception {
    Timber.tag("SpeedTest").i("Storing mobile SpeedTest");

    // Only cellular results are stored. Every result is passed on unchanged.
    if (result.getNetworkType() == NetworkType.CELLULAR) {
      // The stored time is when the result was saved, not when it was measured.
      repository.storeLastMobileSpeedTest(result, System.currentTimeMillis());
    }

    return result;
  }

  private static void logResultDetails(final SharedNetworkClassificationResult result) throws Exception {
    Timber.tag("SpeedTest").i(
        "SpeedTest results for %s received. Classification: %s",
        result.getNetworkType(),
        result.getClassification()
    );
  }

  private static inr<SharedNetworkClassificationResult> buildLogSpeedTestResult(inn<SharedNetworkClassificationResult> upstream) {
    return upstream.ॱ(
        SpeedTestController::logResultDetails,
        iov.ˊ(),
        iov.ˊ,
        iov.ˊ
    );
  }

  private inr<SharedNetworkClassificationResult> buildStoreMobileSpeedTest(inn<SharedNetworkClassificationResult> upstream) {
    iom<SharedNetworkClassificationResult, SharedNetworkClassificationResult> mapper = this::storeMobileSpeedTestResult;
    ipc.ˏ(mapper, "mapper is null");
    return new iut<>(upstream, mapper);
  }
}
