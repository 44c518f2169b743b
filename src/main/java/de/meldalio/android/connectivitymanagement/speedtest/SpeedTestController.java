/*
 * Singleton that drives speed tests through a trigger stream. start() resets any earlier flow,
 * schedules the periodic Wi-Fi job and subscribes on an io thread to WISPr statuses. Each status
 * that passes the filter emits WIFI on the trigger subject. startSpeedTest() pushes a network type
 * into the same subject, which callers read through observeSpeedTestTrigger(). Results come from
 * SpeedTestConsumer and can be run through the logging and storing transformers, the latter saving
 * cellular results in SpeedTestRepository.
 */
package de.meldalio.android.connectivitymanagement.speedtest;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.SpeedTestConsumer;
import de.meldalio.android.connectivitymanagement.common.WorkHelper;
import de.meldalio.android.connectivitymanagement.wispr.WisprController;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprStatus;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

public final class SpeedTestController {

  private static final int SPEEDTEST_JOB_PERIOD_SECONDS = 300;

  private static volatile SpeedTestController instance;

  /**
   * A PublishSubject does not replay, so triggers emitted before anyone subscribes are lost.
   */
  private final PublishSubject<NetworkType> speedtestTriggerSubject = PublishSubject.create();

  private final WisprController wisprController;
  private final WorkHelper workHelper;
  private final SpeedTestRepository repository;

  private final CompositeDisposable disposables = new CompositeDisposable();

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

  public final void start() {
    Timber.tag("DevDebug").d("Starting the speed test flow...");

    // Clearing earlier subscriptions and cancelling the job first keeps repeated start() calls
    // from stacking WISPr subscriptions.
    stop();

    schedulePeriodicWifiSpeedTestJob();

    Observable<WisprStatus> wisprStatuses = wisprController.observeWisprStatus();
    // on error, continue with an empty stream
    Observable<WisprStatus> fallback = Observable.empty();
    ObjectHelper.requireNonNull(fallback, "next is null");
    Function resumeFunction = Functions.justFunction(fallback);
    ObjectHelper.requireNonNull(resumeFunction, "resumeFunction is null");
    // An upstream error is replaced by the empty stream, so the subscription completes instead of
    // failing, and no further statuses are handled until start() runs again.
    Observable<WisprStatus> resumed = wisprStatuses.onErrorResumeNext(resumeFunction);
    Observable<WisprStatus> filtered = resumed.filter(this::isWisprStatusValid);
    Scheduler scheduler = Schedulers.io();
    ObjectHelper.requireNonNull(scheduler, "scheduler is null");
    // The disposable is kept so that stop() can cancel it. Exceptions thrown by
    // onWisprStatusForWifi reach ON_ERROR_MISSING, which hands them to RxJavaPlugins as
    // OnErrorNotImplementedException.
    disposables.add(filtered.subscribeOn(scheduler).subscribe(this::onWisprStatusForWifi, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
  }

  private void onWisprStatusForWifi(final WisprStatus wisprStatus) throws Exception {
    startSpeedTest(NetworkType.WIFI);
  }

  /**
   * Only statuses whose value is 2 or 5 pass, and each one that passes triggers a Wi-Fi test.
   */
  private boolean isWisprStatusValid(final WisprStatus wisprStatus) {
    return wisprStatus.get() == 2 || wisprStatus.get() == 5;
  }

  public final void stop() {
    Timber.tag("DevDebug").d("Stopping the speed test flow...");

    workHelper.cancelJob(SpeedTestWorker.JOB_TAG_SPEED_TEST_PERIODIC);
    // clear() disposes the held subscriptions but keeps the container usable, so a later start()
    // can add new ones. dispose() would make any later addition be disposed at once.
    if (!disposables.isDisposed()) {
      disposables.clear();
    }
  }

  public final void startSpeedTest(final NetworkType networkType) {
    Timber.tag("DevDebug").d("start the speed test for %s network type", networkType);
    // This is called from the WISPr subscription on an io thread and from SpeedTestWorker.
    speedtestTriggerSubject.onNext(networkType);
  }

  public final Observable<NetworkType> observeSpeedTestTrigger() {
    // hide() stops callers from casting back to the subject and emitting triggers themselves.
    return speedtestTriggerSubject.hide();
  }

  public final Observable<SharedNetworkClassificationResult> observeSpeedTestResult() {
    Observable<SharedNetworkClassificationResult> results = SpeedTestConsumer.observeSpeedTestResult();
    Scheduler scheduler = Schedulers.computation();
    int bufferSize = Observable.bufferSize();
    ObjectHelper.requireNonNull(scheduler, "scheduler is null");
    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
    // With delayError false, an error is delivered ahead of results still buffered for the
    // computation thread.
    return results.observeOn(scheduler, false, bufferSize);
  }

  /**
   * This method is intended to be used to assemble the speed test results.
   *
   * @return A transformer that logs the SpeedTest result data.
   */
  public final ObservableTransformer<SharedNetworkClassificationResult, SharedNetworkClassificationResult> logSpeedTestResult() {
    // This transformer is meant for compose(), and it passes each result through unchanged after
    // logging it.
    return SpeedTestController::buildLogSpeedTestResult;
  }

  /**
   * This method is intended to be used to assemble the speed test results.
   *
   * @return A transformer that which storages the result data in case the result network type is mobile.
   */
  public final ObservableTransformer<SharedNetworkClassificationResult, SharedNetworkClassificationResult> storeMobileSpeedTest() {
    return this::buildStoreMobileSpeedTest;
  }

  /**
   * Package-private so that SpeedTestWorker can schedule the next run after each execution. stop()
   * cancels work under this same tag.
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

  /**
   * The log line is written for every result, but only CELLULAR results are saved, stamped with
   * the current time in milliseconds. The result is returned unchanged either way.
   */
  private SharedNetworkClassificationResult storeMobileSpeedTestResult(final SharedNetworkClassificationResult result) throws Exception {
    Timber.tag("SpeedTest").i("Storing mobile SpeedTest");

    if (result.getNetworkType() == NetworkType.CELLULAR) {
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

  private static ObservableSource<SharedNetworkClassificationResult> buildLogSpeedTestResult(Observable<SharedNetworkClassificationResult> upstream) {
    return upstream.doOnNext(SpeedTestController::logResultDetails);
  }

  private ObservableSource<SharedNetworkClassificationResult> buildStoreMobileSpeedTest(Observable<SharedNetworkClassificationResult> upstream) {
    Function<SharedNetworkClassificationResult, SharedNetworkClassificationResult> mapper = this::storeMobileSpeedTestResult;
    ObjectHelper.requireNonNull(mapper, "mapper is null");
    return upstream.map(mapper);
  }
}
