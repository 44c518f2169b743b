/*
 * Adapts the speed test manager's TCP, flash, UDP round-trip and ping tests to the app's
 * callbacks, turning each run into a registered SpeedTest with its own random ID. Every start
 * method registers a SpeedTest in the map, copies its ID into the manager's currentId, builds a
 * wrapper model for the mode and installs a listener on the supplied config before launching the
 * work, so the listener is in place before any callback can fire. The listeners feed samples into
 * the model, report progress and the final record to the SingleSpeedTestCallback, call the
 * measurement callback's onFinish and drop the ID from the map. Map membership is the shared state
 * that tells a listener whether its test is still live, while cancelAllTests acts on the manager's
 * task list and disposables instead.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melvono.telekom.speedtest.udp.UdpTestConfig;
import de.melvono.telekom.speedtest.udp.exception.AlreadyRunningException;
import de.meldalio.collect.android.collector.speedtest.SpeedTestCollector;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.PingTestWrapperModel;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.TcpTestWrapperModel;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.UdpTestWrapperModel;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.WrapperErrorCodes;
import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;
import de.meldalio.collect.models.network.speedtest.PingProgress;
import de.meldalio.collect.models.network.speedtest.SpeedTestConfig;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;
import de.meldalio.collect.models.network.speedtest.TransferProgress;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import io.reactivex.disposables.Disposable;
import de.melvono.telekom.speedtest.DownloadConfigurator;
import de.melvono.telekom.speedtest.DownloadTask;
import de.melvono.telekom.speedtest.FlashDownloadTask;
import de.melvono.telekom.speedtest.FlashUploadTask;
import io.reactivex.internal.functions.Functions;
import app.core.Logger;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import de.melvono.telekom.speedtest.PingConfig;
import de.melvono.telekom.speedtest.PingDisposeAction;
import de.melvono.telekom.speedtest.PingListener;
import de.melvono.telekom.speedtest.PingSample;
import de.melvono.telekom.speedtest.PingSubscriber;
import de.melvono.telekom.speedtest.PingTask;
import de.melvono.telekom.speedtest.RoundTripCallable;
import de.melvono.telekom.speedtest.RoundTripCompleteAction;
import de.melvono.telekom.speedtest.RoundTripErrorAction;
import de.melvono.telekom.speedtest.RoundTripNextAction;
import de.melvono.telekom.speedtest.RoundTripTask;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import de.melvono.telekom.speedtest.SpeedTestManager;
import de.melvono.telekom.speedtest.TcpTestConfig;
import de.melvono.telekom.speedtest.TcpTestListener;
import de.melvono.telekom.speedtest.TestFailure;
import de.melvono.telekom.speedtest.TestHandle;
import de.melvono.telekom.speedtest.TransferSample;
import de.melvono.telekom.speedtest.TransferSubscriber;
import de.melvono.telekom.speedtest.UdpRoundTripConfig;
import de.melvono.telekom.speedtest.UdpRoundTripJob;
import de.melvono.telekom.speedtest.UdpRoundTripListener;
import de.melvono.telekom.speedtest.UdpRoundTripResult;
import de.melvono.telekom.speedtest.UploadConfigurator;
import de.melvono.telekom.speedtest.UploadTask;

/**
 * Wrapper around the speed test manager.
 *
 */
public class SpeedTestWrapper implements SpeedTestInterface {
	/**
	 * Exclusive upper bound for generated IDs, so IDs are the strings "0" through "999" and at
	 * most 1000 tests can be registered at once.
	 */
	private static final int ID_BOUNDARY = 1000;

	/**
	 * Tests keyed by their ID from creation until a completion or error callback removes them;
	 * listeners check this map to decide whether a callback still belongs to a live test.
	 */
	private final HashMap<String, SpeedTest> mSpeedTests;
	/**
	 * Single manager shared by all tests started through this wrapper; the start methods and
	 * cancelAllTests both read and change its currentId, activeTasks and disposables.
	 */
	private final SpeedTestManager mManager;

	/**
	 * Construct the internal map of SpeedTest's, constructor is package-private
	 */
	SpeedTestWrapper() {
		mSpeedTests = new HashMap<>();
		mManager = new SpeedTestManager();
	}

	/**
	 * Runs a TCP download or upload. The direction picks both the mode recorded on the SpeedTest
	 * and which task and configurator pair is handed to the manager. The SpeedTest is returned
	 * before any data arrives, and results only reach the callback through the listener installed
	 * below.
	 */
	@Override
	public SpeedTest startTcpTest(@Nullable final Network network, final TcpTestConfig testConfig,
								  final SingleSpeedTestCallback callback, TransferDirection direction,
								  @NonNull final SpeedTestController.MeasurementCallback measurementCallback, int measurementID){

		// Obtain the current speed test instance.
		final SpeedTest speedTest = getNewSpeedTest(direction == TransferDirection.DOWNLOAD ? SpeedTestMode.TCP_DOWNLOAD : SpeedTestMode.TCP_UPLOAD);
		// currentId is overwritten by every start method, so once another test starts it holds
		// that test's ID rather than this one.
		mManager.currentId = speedTest.getSpeedTestID();

		// The listener captures this model, which accumulates samples and errors for this one run
		// alongside the mode, the version config and the measurement ID.
		final TcpTestWrapperModel tcpTestWrapperModel = new TcpTestWrapperModel(getSpeedTestConfig(speedTest), measurementID);

		// Construct the listener that will handle all the callbacks here.
		testConfig.listener = new TcpTestListener() {
			@Override
			public void onUiProgress(int progressPercent) {
				// Once the test has left the map, progress callbacks still fire but carry an empty
				// TransferProgress built from builder defaults instead of the model's numbers.
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					callback.onSpeedTestProgress(speedTest, tcpTestWrapperModel.getTransferProgress(progressPercent));
				} else {
					callback.onSpeedTestProgress(speedTest, new TransferProgress.Builder().build());
				}
			}

			@Override
			public void onDataUpdate(TransferSample bps, double progressPercent, SpeedTestManager.Direction direction,
									 @Nullable Integer remainingDuration) {
				// Samples that arrive after the test has been removed are dropped, so they cannot
				// change a result that was already reported.
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					tcpTestWrapperModel.updateData(bps, progressPercent);
				}
			}

			@Override
			public void onComplete(List<TransferSample> bps, double progressPercent, SpeedTestManager.Direction direction,
								   @Nullable Integer remainingDuration, @NonNull SpeedTestManager.CompletionStatus reason) {
				// Only a still-registered test reports. The final sample list is merged before the
				// reason is mapped, so the result includes all data, and onFinish follows
				// onSpeedTestFinish. The removal below runs either way.
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					tcpTestWrapperModel.updateData(bps, progressPercent);
					// FINISHED yields null, so a normal run finishes with no error; CANCELLED and
					// other reasons are recorded on the model and passed along with the result.
					SpeedTestError error = handleSpeedTestCompleteError(reason);
					if (error != null) {
						tcpTestWrapperModel.recordError(error);
					}
					callback.onSpeedTestFinish(speedTest, tcpTestWrapperModel.getTransferResult(System.currentTimeMillis()), error);
					measurementCallback.onFinish();
				}
				mSpeedTests.remove(speedTest.getSpeedTestID());
			}

			// Unlike completion, errors are reported without checking the map. The error takes the
			// failure's status code and the throwable's message, and the callback receives
			// onSpeedTestError followed by onSpeedTestFinish with whatever the model has gathered.
			@Override
			public void onError(Throwable throwable, TestFailure failure) {
				final SpeedTestError error = new SpeedTestError(failure.statusCode, throwable.getMessage());
				tcpTestWrapperModel.recordError(error);
				callback.onSpeedTestError(speedTest, error);
				callback.onSpeedTestFinish(speedTest, tcpTestWrapperModel.getTransferResult(System.currentTimeMillis()), error);
				measurementCallback.onFinish();
				mSpeedTests.remove(speedTest.getSpeedTestID());
			}
		};

		// The host is stored on the model before the transfer starts, so every result built later
		// carries the address.
		tcpTestWrapperModel.setAddress(testConfig.host);

		// Start a transfer based on the direction.
		if (direction == TransferDirection.DOWNLOAD) {
			Logger.debug("startDownload() called with: downloadConfiguration = [%s]", testConfig);
			// The task and configurator are built from the config after its listener was set
			// above.
			DownloadTask downloadTask = new DownloadTask(testConfig);
			DownloadConfigurator downloadConfigurator = new DownloadConfigurator(testConfig);
			mManager.startTransfer(network, testConfig, downloadConfigurator,
					new TransferSubscriber(mManager, testConfig, network, SpeedTestManager.Direction.DOWNLOAD, downloadTask));
		} else {
			Logger.debug("startUpload() called with: uploadConfiguration = [%s]", testConfig);
			UploadTask uploadTask = new UploadTask(testConfig);
			UploadConfigurator uploadConfigurator = new UploadConfigurator(testConfig);
			mManager.startTransfer(network, testConfig, uploadConfigurator,
					new TransferSubscriber(mManager, testConfig, network, SpeedTestManager.Direction.UPLOAD, uploadTask));
		}

		return speedTest;
	}

	/**
	 * Maps a manager completion status to the error reported with the result. FINISHED gives null,
	 * CANCELLED gives the user-cancelled wrapper code, and any other status gives the
	 * unknown-error code. The status name becomes the message, so CANCELLED produces an error
	 * whose message is "CANCELLED".
	 */
	private SpeedTestError handleSpeedTestCompleteError(SpeedTestManager.CompletionStatus reason) {
		SpeedTestError error;
		// Create error from the reason to complete.
		switch (reason) {
			case CANCELLED:
				error = new SpeedTestError(WrapperErrorCodes.STATUS_CODE_USER_CANCELLED.getCode(), reason.name());
				break;
			case FINISHED:
				error = null;
				break;
			default:
				error = new SpeedTestError(WrapperErrorCodes.STATUS_CODE_UNKNOWN_ERROR.getCode(), reason.name());
				break;
		}

		return error;
	}

	/**
	 * Follows the same flow as startTcpTest, but the mode is FLASH_DOWNLOAD or FLASH_UPLOAD and
	 * the manager runs a flash task instead of a task, configurator and subscriber.
	 */
	@Override
	public SpeedTest startTcpFlashTest(@Nullable final Network network, final TcpTestConfig testConfig,
								  final SingleSpeedTestCallback callback, TransferDirection direction,
								  @NonNull final SpeedTestController.MeasurementCallback measurementCallback, int measurementID){

		// Obtain the current speed test instance.
		final SpeedTest speedTest = getNewSpeedTest(direction == TransferDirection.DOWNLOAD ? SpeedTestMode.FLASH_DOWNLOAD : SpeedTestMode.FLASH_UPLOAD);
		mManager.currentId = speedTest.getSpeedTestID();

		final TcpTestWrapperModel tcpTestWrapperModel = new TcpTestWrapperModel(getSpeedTestConfig(speedTest), measurementID);

		// Construct the listener that will handle all the callbacks here.
		testConfig.listener = new TcpTestListener() {
			@Override
			public void onUiProgress(int progressPercent) {
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					callback.onSpeedTestProgress(speedTest, tcpTestWrapperModel.getTransferProgress(progressPercent));
				} else {
					callback.onSpeedTestProgress(speedTest, new TransferProgress.Builder().build());
				}
			}

			@Override
			public void onDataUpdate(TransferSample bps, double progressPercent, SpeedTestManager.Direction direction,
									 @Nullable Integer remainingDuration) {
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					tcpTestWrapperModel.updateData(bps, progressPercent);
				}
			}

			@Override
			public void onComplete(List<TransferSample> bps, double progressPercent, SpeedTestManager.Direction direction,
								   @Nullable Integer remainingDuration, @NonNull SpeedTestManager.CompletionStatus reason) {
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					tcpTestWrapperModel.updateData(bps, progressPercent);
					SpeedTestError error = handleSpeedTestCompleteError(reason);
					if (error != null) {
						tcpTestWrapperModel.recordError(error);
					}
					// The error passed here is built a second time from the same reason, so it has
					// the same code and message as the one recorded on the model but is a separate
					// object.
					callback.onSpeedTestFinish(speedTest, tcpTestWrapperModel.getTransferResult(System.currentTimeMillis()), handleSpeedTestCompleteError(reason));
					measurementCallback.onFinish();
				}
				mSpeedTests.remove(speedTest.getSpeedTestID());
			}

			@Override
			public void onError(Throwable throwable, TestFailure failure) {
				final SpeedTestError error = new SpeedTestError(failure.statusCode, throwable.getMessage());
				tcpTestWrapperModel.recordError(error);
				callback.onSpeedTestError(speedTest, error);
				callback.onSpeedTestFinish(speedTest, tcpTestWrapperModel.getTransferResult(System.currentTimeMillis()), error);
				measurementCallback.onFinish();
				mSpeedTests.remove(speedTest.getSpeedTestID());
			}
		};

		tcpTestWrapperModel.setAddress(testConfig.host);

		// Start a transfer based on the direction.
		if (direction == TransferDirection.DOWNLOAD) {
			Logger.debug("startFlashDownload() called with: downloadConfiguration = [%s]", testConfig);
			// Flash tasks receive the manager and config directly, and the direction is passed to
			// startFlashTransfer separately.
			mManager.startFlashTransfer(network, testConfig, new FlashDownloadTask(mManager, testConfig), SpeedTestManager.Direction.DOWNLOAD);
		} else {
			Logger.debug("startFlashUpload() called with: uploadConfiguration = [%s]", testConfig);
			mManager.startFlashTransfer(network, testConfig, new FlashUploadTask(mManager, testConfig), SpeedTestManager.Direction.UPLOAD);
		}

		return speedTest;
	}

	/**
	 * Unlike the TCP paths, this runs the round trip itself on an RxJava io thread and registers
	 * the subscription with the manager so that it can be disposed.
	 */
	@Override
	public SpeedTest startUdpRoundTripTest(@Nullable final Network network, final UdpRoundTripConfig testConfig,
										final SingleSpeedTestCallback callback,
										@NonNull final SpeedTestController.MeasurementCallback measurementCallback,
										  int measurementID) {

		// Obtain the current speed test instance.
		final SpeedTest speedTest = getNewSpeedTest(SpeedTestMode.ROUND_TRIP);
		mManager.currentId = speedTest.getSpeedTestID();

		final UdpTestWrapperModel udpTestWrapperModel = new UdpTestWrapperModel(getSpeedTestConfig(speedTest), measurementID);
		testConfig.listener = new UdpRoundTripListener() {
			// Round-trip progress is not forwarded, so the callback only hears about this test
			// when it finishes.
			@Override
			public void onUiProgress(int value) { }

			@Override
			public void onComplete(UdpRoundTripResult result, SpeedTestManager.CompletionStatus reason) {
				// Completion here does not consult the map, so the result is always reported and
				// the ID removed.
				udpTestWrapperModel.updateData(result);
				SpeedTestError error = handleSpeedTestCompleteError(reason);
				if (error != null) {
					udpTestWrapperModel.recordError(error);
				}
				IcmpUdpRoundTripRecord icmpUdpRoundTripRecord = udpTestWrapperModel.getRoundTripResult(System.currentTimeMillis());
				callback.onSpeedTestFinish(speedTest, icmpUdpRoundTripRecord, error);
				measurementCallback.onFinish();
				mSpeedTests.remove(speedTest.getSpeedTestID());
			}

			@Override
			public void onError(Throwable throwable, TestFailure failure) {
				// On this path an error only produces onSpeedTestFinish carrying the error;
				// onSpeedTestError is not called.
				final SpeedTestError error = new SpeedTestError(failure.statusCode, throwable.getMessage());
				udpTestWrapperModel.recordError(error);

				IcmpUdpRoundTripRecord icmpUdpRoundTripRecord = udpTestWrapperModel.getRoundTripResult(System.currentTimeMillis());
				callback.onSpeedTestFinish(speedTest, icmpUdpRoundTripRecord, error);

				measurementCallback.onFinish();
				mSpeedTests.remove(speedTest.getSpeedTestID());
			}
		};

		udpTestWrapperModel.setAddress(testConfig.host);

		Logger.debug("startUdpRoundTrip() called with: udpConfig = [%s]", testConfig);
		UdpTestConfig udpTestConfig;
		try {
			// If the constructor rejects the values with a ConfigurationException, the failure
			// goes to SpeedTestManager.reportError with the config-error status, and the already
			// registered SpeedTest is returned without starting a job.
			udpTestConfig = new UdpTestConfig(testConfig.host, testConfig.port, testConfig.packetSize,
					testConfig.packetCount, testConfig.timeout);
		} catch (UdpTestConfig.ConfigurationException e) {
			SpeedTestManager.reportError(testConfig.getListener(), e, TestFailure.STATUS_CODE_CONFIG_ERROR);
			return speedTest;
		}
		UdpRoundTripJob roundTripJob = new RoundTripTask(network, udpTestConfig);
		// This is read after currentId was set to this test's ID above, so the disposable below is
		// filed under this test's ID.
		String testId = mManager.currentId;
		// A job that already has a start time is refused with AlreadyRunningException; otherwise
		// it is stamped with the current time before the callable is built.
		if (roundTripJob.startTime != null) {
			throw new AlreadyRunningException();
		}
		roundTripJob.startTime = new Date();
		// fromCallable runs the job when subscribed, and subscribeOn with the io scheduler moves
		// that work off the caller's thread. The four actions handle the result, the error,
		// completion and the subscription, and the last one does nothing.
		Observable observable = Observable.fromCallable(new RoundTripCallable(roundTripJob));
		Scheduler scheduler = Schedulers.io();
		ObjectHelper.requireNonNull(scheduler, "scheduler is null");
		Disposable disposable = new ObservableSubscribeOn<>(observable, scheduler)
				.subscribe(new RoundTripNextAction(mManager, roundTripJob, testConfig),
						new RoundTripErrorAction(mManager, testConfig),
						new RoundTripCompleteAction(mManager, testConfig, roundTripJob),
						Functions.emptyConsumer());
		// Storing the disposable both by test ID and in the composite lets the manager dispose of
		// this run, and cancelAllTests clears the composite.
		mManager.testDisposables.put(testId, disposable);
		mManager.compositeDisposable.add(disposable);

		return speedTest;
	}

	/**
	 * Ping tests take no Network and run on the computation scheduler. The same listener pattern
	 * as the TCP paths turns samples into PingProgress and the final PingTestResult.
	 */
	@Override
	public SpeedTest startPingTest(final PingConfig testConfig, final SingleSpeedTestCallback callback,
								   @NonNull final SpeedTestController.MeasurementCallback measurementCallback,
								   int measurementID) {

		// Obtain the current speed test instance.
		final SpeedTest speedTest = getNewSpeedTest(SpeedTestMode.LATENCY);
		mManager.currentId = speedTest.getSpeedTestID();

		final PingTestWrapperModel pingTestWrapperModel = new PingTestWrapperModel(getSpeedTestConfig(speedTest), measurementID);
		testConfig.listener = new PingListener() {
			@Override
			public void onProgress(PingSample sample, int progressPercent) {
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					// Each sample's round-trip time is folded into the model before progress is
					// read, so the reported progress includes it.
					pingTestWrapperModel.updateProgressData(progressPercent, sample.rttMs);
					callback.onSpeedTestProgress(speedTest, pingTestWrapperModel.getPingProgress());
				} else {
					callback.onSpeedTestProgress(speedTest, new PingProgress.Builder().build());
				}
			}

			@Override
			public void onComplete(List<PingSample> rttSamples, int progressPercent, SpeedTestManager.CompletionStatus reason) {
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					pingTestWrapperModel.updateData(rttSamples, progressPercent);
					SpeedTestError error = handleSpeedTestCompleteError(reason);
					if (error != null) {
						pingTestWrapperModel.recordError(error);
					}
					callback.onSpeedTestFinish(speedTest, pingTestWrapperModel.getPingTestResult(System.currentTimeMillis()), error);
					measurementCallback.onFinish();
				}
				mSpeedTests.remove(speedTest.getSpeedTestID());
			}

			@Override
			public void onError(Throwable throwable, TestFailure failure) {
				final SpeedTestError error = new SpeedTestError(failure.statusCode, throwable.getMessage());
				pingTestWrapperModel.recordError(error);
				callback.onSpeedTestError(speedTest, error);
				callback.onSpeedTestFinish(speedTest, pingTestWrapperModel.getPingTestResult(System.currentTimeMillis()), error);
				measurementCallback.onFinish();
				mSpeedTests.remove(speedTest.getSpeedTestID());
			}
		};
		pingTestWrapperModel.setAddress(testConfig.host);

		Logger.debug("startPing() called with: pingConfiguration = [%s]", testConfig);
		// This one list is handed to both the dispose action and the subscriber.
		ArrayList samples = new ArrayList<>();
		int pingCount = testConfig.pingCount;
		int interval = testConfig.interval;
		// The counted pings are pingCount minus skipCount, so 10 and 2 give 8; PingTask receives
		// both the total and this count.
		int countedPings = testConfig.pingCount - testConfig.skipCount;
		String host = testConfig.host;
		int timeout = testConfig.timeout;
		int packetSize = testConfig.packetSize;
		Observable observable = Observable.fromCallable(new PingTask(packetSize, pingCount, interval, host, timeout, countedPings));
		Scheduler scheduler = Schedulers.computation();
		ObjectHelper.requireNonNull(scheduler, "scheduler is null");
		ObservableSubscribeOn subscribeOn = new ObservableSubscribeOn<>(observable, scheduler);
		PingDisposeAction disposeAction = new PingDisposeAction(mManager, testConfig, samples);
		ObjectHelper.requireNonNull(disposeAction, "onDispose is null");
		// Unlike the round-trip path, the subscription uses the PingSubscriber observer, and
		// disposal triggers PingDisposeAction with the shared samples list.
		subscribeOn.doOnDispose(disposeAction).subscribe(new PingSubscriber(mManager, samples, testConfig));

		return speedTest;
	}

	/**
	 * Config to pass to the constructor of the test model.
	 * @param speedTest currently running speed test
	 */
	private SpeedTestConfig getSpeedTestConfig(SpeedTest speedTest) {
		// Pairs the test's mode with the collector's speed test version, so each model knows which
		// mode and version produced its record.
		return new SpeedTestConfig(speedTest.getSpeedTestMode(), SpeedTestCollector.SPEED_TEST_VERSION);
	}

	@Override
	public void cancelAllTests() {
		// Each active handle is cancelled and removed. If cancel throws, the error is logged, that
		// handle stays in the list and the loop moves on.
		Iterator<TestHandle> iterator = mManager.activeTasks.iterator();
		while (iterator.hasNext()) {
			TestHandle testHandle = iterator.next();
			try {
				testHandle.cancel();
				iterator.remove();
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		// Clearing the manager's composite disposes every disposable added so far, including
		// round-trip subscriptions; mSpeedTests is not changed here.
		mManager.compositeDisposable.clear();
	}

	/**
	 * Generates a new {@link SpeedTest} instance and adds to the pool of running {@link SpeedTest}
	 * @param mode measurement mode
	 * @return {@link SpeedTest} instance
	 */
	@NonNull
	private SpeedTest getNewSpeedTest(@NonNull final SpeedTestMode mode) {
		// Random IDs are drawn until one is unused. With 1000 possible IDs the loop can only end
		// while fewer than 1000 tests are registered, and it retries more often as the map fills.
		// The new test is registered before it is returned, so its listeners see it as live.
		String id = generateNewId();
		// Conflict resolution: Makes sure no two tests has the same ID.
		// The method ensures that no two tests has the same ID or at worst it will take some time.
		while (mSpeedTests.containsKey(id)) {
			id = generateNewId();
		}

		final SpeedTest speedTest = new SpeedTest.Builder()
				.setId(id)
				.setScanManager(mManager)
				.setSpeedTestMode(mode)
				.build();
		mSpeedTests.put(id, speedTest);

		return speedTest;
	}

	/**
	 * Generate a new random id for a {@link SpeedTest}
	 * @return A new id for the test
	 */
	private String generateNewId() {
		// nextInt(ID_BOUNDARY) returns 0 to 999, so a draw of 42 gives the ID "42"; a new Random
		// is created on every call.
		return Integer.toString(new Random().nextInt(ID_BOUNDARY));
	}
}
