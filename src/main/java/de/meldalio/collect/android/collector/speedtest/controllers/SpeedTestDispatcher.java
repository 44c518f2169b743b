/*
 * Turns a requested speed test into an RxJava Single that emits one SpeedTestRecord. A static
 * factory builds a dispatcher and wraps it with Single.create. When subscribed, the dispatcher
 * takes one of two paths. If the network type is UNKNOWN, it starts the test at once with no
 * network. Otherwise it waits for NetworkBindingManager to emit Android Networks and starts the
 * test on each one. executeSpeedTest picks the controller method by test type, and provideCallback
 * supplies a callback that collects results in a record builder and completes the Single.
 * Disposing the Single calls stopAllTests on the controller.
 */
package de.meldalio.collect.android.collector.speedtest.controllers;

import android.content.Context;
import android.net.Network;

import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.android.collector.speedtest.collector.SpeedTestTypes;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfiguration;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfigurationHelper;
import de.meldalio.collect.android.collector.speedtest.utils.SpeedTestCollectorUtil;
import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.NetworkBindingManager;
import de.meldalio.collect.android.collector.speedtest.wrapper.SingleSpeedTestCallback;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestController;
import de.meldalio.collect.android.collector.speedtest.wrapper.TransferDirection;
import de.meldalio.collect.models.network.NetworkInterface;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.Progress;
import de.meldalio.collect.models.network.speedtest.Result;
import de.meldalio.collect.models.network.speedtest.SpeedTestEnvironment;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

import io.reactivex.Observable;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableObserver;
import app.core.Logger;

/**
 * This class is responsible for resolving the andorid network belonging to the NetworkType and running the speed test
 * The network handover to the speedtest is also done here
 */
public final class SpeedTestDispatcher implements SingleOnSubscribe<SpeedTestRecord> {

    /**
     * Runs the tests and is stopped on dispose. In the single-subtest variant each dispatcher
     * makes its own; in the full variant it is the instance the caller passed in.
     */
    private final SpeedTestController mSpeedTestController;
    private final SpeedTestConfiguration mConfiguration;
    private final SpeedTestTypes mSpeedTestTypes;
    private final NetworkType mNetworkType;
    /**
     * Null only in the single-subtest variant; subscribe rejects FULL_TEST while it is null.
     */
    private final CombinedTest mCombinedTest;
    private final Context mContext;

    /**
     * Single-subtest variant with its own controller and no combined test. If FULL_TEST is passed
     * as the type here, the single fails without starting a test, because the combined test is
     * null.
     */
    private SpeedTestDispatcher(Context context, NetworkType networkType, SpeedTestTypes type, SpeedTestConfiguration customConfiguration) {
        mSpeedTestController = new SpeedTestController();
        mSpeedTestTypes = type;
        mConfiguration = customConfiguration;
        mNetworkType = networkType;
        mContext = context;
        mCombinedTest = null;
    }

    /**
     * Full-test variant: the type is fixed to FULL_TEST, and the test runs on the controller the
     * caller passed in, which the caller still holds.
     */
    private SpeedTestDispatcher(Context context, NetworkType networkType, CombinedTest combinedTest, SpeedTestController controller, SpeedTestConfiguration customConfiguration) {
        mSpeedTestController = controller;
        mSpeedTestTypes = SpeedTestTypes.FULL_TEST;
        mConfiguration = customConfiguration;
        mNetworkType = networkType;
        mContext = context;
        mCombinedTest = combinedTest;
    }

    /**
     * Executes a test in mode of one single subtest, non UI
     *
     * @param context          Context
     * @param type             Network type if not UNKNOWN a handle will be used
     * @param testType         Type of test to execute
     * @param customConfig     Configuration for subsequent test, if not set default is used
     * @return Single<SpeedTestRecord> single
     */
    public static Single<SpeedTestRecord> executeSingleSpeedTest(Context context, NetworkType type, SpeedTestTypes testType, SpeedTestConfiguration customConfig) {
        // A null configuration is replaced before the dispatcher is built, so callers can pass
        // null to get the default.
        if (customConfig == null) {
            customConfig = SpeedTestConfigurationHelper.getDefaultConfig();
        }
        SpeedTestDispatcher dispatcher = new SpeedTestDispatcher(context, type, testType, customConfig);
        // Disposing the single early stops the running test.
        return Single.create(dispatcher).doOnDispose(dispatcher.mSpeedTestController::stopAllTests);
    }

    /**
     * Executes a full speed test with non UI callbacks
     *
     * @param context Context
     * @param type Network type if not UNKNOWN a handle will be used
     * @param combinedTest Class having instructions of the combined test
     * @param controller Controller managing the speed test
     * @param customConfig Configuration for subsequent test, if not set default is used
     * @return Single<SpeedTestRecord>
     */
    public static Single<SpeedTestRecord> executeFullSpeedTest(Context context, NetworkType type, CombinedTest combinedTest, SpeedTestController controller, SpeedTestConfiguration customConfig) {
        if (customConfig == null) {
            customConfig = SpeedTestConfigurationHelper.getDefaultConfig();
        }
        // Disposing calls stopAllTests on the caller-supplied controller, which this dispatcher
        // shares with the caller.
        return Single.create(new SpeedTestDispatcher(context, type, combinedTest, controller, customConfig)).doOnDispose(controller::stopAllTests);
    }

    /**
     * Starts one controller test chosen by mSpeedTestTypes. Results come back only through the
     * callback, so a type that starts nothing leaves the Single without any emission.
     */
    private void executeSpeedTest(Network network, SingleSpeedTestCallback callback) {

        switch (mSpeedTestTypes) {
            case NETWORK_CLASSIFICATION:
                mSpeedTestController.startUpdRoundTripSpeedTest(network, mConfiguration.getUdpConfig(), callback);
                break;
            case TCP_DOWNLOAD:
                mSpeedTestController.startTransferSpeedTest(network, mConfiguration.getTcpDownloadConfig(), callback,  TransferDirection.DOWNLOAD);
                break;
            case TCP_UPLOAD:
                mSpeedTestController.startTransferSpeedTest(network, mConfiguration.getTcpUploadConfig(), callback, TransferDirection.UPLOAD);
                break;
            case FLASH_TCP_DOWNLOAD:
                mSpeedTestController.startFlashTest(network, mConfiguration.getTcpDownloadConfig(), callback, TransferDirection.DOWNLOAD);
                break;
            case FLASH_TCP_UPLOAD:
                mSpeedTestController.startFlashTest(network, mConfiguration.getTcpUploadConfig(), callback, TransferDirection.UPLOAD);
                break;
            case ICMP_TEST:
                // The ping test takes no network, so the bound network is ignored for ICMP_TEST;
                // getNetwork passes a flag for this type to the binding manager instead.
                mSpeedTestController.startPingTest(mConfiguration.getPingConfiguration(), callback);
                break;
            case FULL_TEST:
                if (mCombinedTest == null) {
                    Logger.log("Full speed test cannot be started (CombinedTest = null)!");
                    // Returns without starting anything or invoking the callback; subscribe checks
                    // the same condition first and reports it there as an error.
                    return;
                }
                mSpeedTestController.startCombinedTest(network, mCombinedTest, mConfiguration, callback);
                break;
            // Any type not listed starts nothing and no callback fires, so the Single neither
            // succeeds nor fails.
            default:
                // Silent
                break;
        }
    }

    @Override
    public final void subscribe(SingleEmitter< SpeedTestRecord > emitter) throws Exception {
        // Checked before any network binding, so the error is reported without waiting for a
        // network.
        if (mSpeedTestTypes == SpeedTestTypes.FULL_TEST && mCombinedTest == null) {
            Logger.log("Full speed test cannot be started (CombinedTest = null)!");
            emitter.onError(new Throwable("Full speed test cannot be started (CombinedTest = null)!"));
            return;
        }
        // UNKNOWN means no specific network is requested: the test starts at once with a null
        // Network and no binding observer is created.
        if (mNetworkType == NetworkType.UNKNOWN) {
             executeSpeedTest(null, provideCallback(emitter));
             return;
        }

        // The observer's disposable is registered with the emitter, so disposing the Single also
        // disposes the binding subscription. The callback given to getNetwork comes from a
        // separate provideCallback call and so has its own record builder, apart from the one
        // passed to the test.
        emitter.setDisposable(getNetwork(mContext, mNetworkType, provideCallback(emitter)).subscribeWith(new DisposableObserver<Network>() {
            // the resolved network is handed over to the speed test
            @Override
            public void onNext(Network network) {
                // A new callback, and with it a new record builder, is made for every emitted
                // network, so each network's test starts from an empty record.
                executeSpeedTest(network, provideCallback(emitter));
            }

            @Override
            public void onError(Throwable error) {
                // Binding failures are forwarded to the Single before the observer is disposed.
                emitter.onError(error);
                dispose();
            }

            @Override
            public void onComplete() {
                // Completion only disposes the observer; the Single is completed by the test
                // callback, not by the end of the network stream.
                dispose();
            }
        }));
    }

    private SingleSpeedTestCallback provideCallback(SingleEmitter< SpeedTestRecord > emitter) {
        // FULL_TEST gets the multi-subtest callback that waits for onFullTestFinished; every other
        // type gets the callback that completes after one result.
        if (mSpeedTestTypes == SpeedTestTypes.FULL_TEST) {
            return getSpeedTestCallbackForConsumer(emitter);
        } else {
            return getSingleCallbackForConsumer(emitter);
        }
    }

    /**
     * This callback is used to wait for the speed test to finish and returns the result as SpeedTestRecord
     */
    private SingleSpeedTestCallback getSingleCallbackForConsumer(SingleEmitter< SpeedTestRecord > emitter) {
        // Resolved once when the callback is built, before the test starts, and captured for every
        // result this callback reports.
        final NetworkInterface usedNetworkInterface =
                NetworkInterface.getNetworkInterface(
                        SpeedTestCollectorUtil.observeNetworkType(mContext, mNetworkType));
        return new SingleSpeedTestCallback() {
            final SpeedTestRecord.Builder mSpeedTestRecord = new SpeedTestRecord.Builder();

            @Override
            public void onSpeedTestProgress(final SpeedTest speedTest, final Progress progress) {
                // Hint: We are in A non UI context!
            }

            @Override
            public void onSpeedTestFinish(final SpeedTest speedTest, final Result result, final SpeedTestError error) {
                // The error argument is not used here; each finished subtest is reported as
                // success with a record holding this one result.
                mSpeedTestRecord.addSpeedTestResult(addSpeedTestEnvironmentToResult(result, mContext, usedNetworkInterface, mNetworkType));
                emitter.onSuccess(mSpeedTestRecord.build());
            }

            @Override
            public void onSpeedTestError(final SpeedTest speedTest, final SpeedTestError error) {
                // Only the error text is kept; the error code is not carried into the Throwable.
                emitter.onError((new Throwable(error.getErrorText())));
            }
        };
    }

    private SpeedTestCallback getSpeedTestCallbackForConsumer(SingleEmitter< SpeedTestRecord > emitter) {
        return new SpeedTestCallback() {

            final SpeedTestRecord.Builder mSpeedTestRecord = new SpeedTestRecord.Builder();
            // Starts as UNKNOWN and is replaced at each subtest start, so each result carries the
            // interface observed when its own subtest began.
            NetworkInterface usedNetworkInterface = NetworkInterface.UNKNOWN;

            @Override
            public void onSpeedTestStarted(final SpeedTest speedTest) {
                Logger.log("FST: nonUI onSpeedTestStarted %s", speedTest.getSpeedTestMode().toString());
                usedNetworkInterface =
                        NetworkInterface.getNetworkInterface(
                                SpeedTestCollectorUtil.observeNetworkType(mContext, mNetworkType));
            }


            @Override
            public void onFullTestFinished() {
                Logger.log("FST: nonUI onFullTestFinished");
                // Emits everything accumulated so far: all subtest results and every error
                // reported through onFullTestError.
                emitter.onSuccess(mSpeedTestRecord.build());
            }

            @Override
            public void onFullTestError(final SpeedTestError error) {
                Logger.log("FST: nonUI onFullTestError %s %d", error.getErrorText(), error.getErrorCode());
                // Full-test errors are stored in the record rather than failing the Single, so the
                // consumer still gets a record once onFullTestFinished fires.
                mSpeedTestRecord.addSpeedTestError(error);
            }

            @Override
            public void onSpeedTestFinish(final SpeedTest speedTest, final Result result, final SpeedTestError error) {
                Logger.log("FST: nonUI onSpeedTestFinish %s", result.toString());
                // Results are only collected here; the Single is not completed until
                // onFullTestFinished.
                mSpeedTestRecord.addSpeedTestResult(addSpeedTestEnvironmentToResult(result, mContext, usedNetworkInterface, mNetworkType));
            }

            @Override
            public void onSpeedTestError(final SpeedTest speedTest, final SpeedTestError error) {
                // Subtest errors are only logged; they are neither added to the record nor end the
                // Single.
                Logger.log("FST: nonUI onSpeedTestError %s %d", error.getErrorText(), error.getErrorCode());
            }

            @Override
            public void onSpeedTestProgress(final SpeedTest speedTest, final Progress progress) {
                // Hint: We are in A non UI context!
            }
        };
    }



    private Observable<Network> getNetwork(Context context, NetworkType type, SingleSpeedTestCallback callback) {
        // The last argument is true only for ICMP_TEST.
        return NetworkBindingManager.create(context, type, callback, mSpeedTestTypes == SpeedTestTypes.ICMP_TEST);
    }

    /**
     * Mutates the given result and returns the same instance. Example: with interface CELL and
     * configured type UNKNOWN, the environment gets the interface plus the cellular connection
     * type, and the configured interface in the result's config is left untouched.
     */
    public static Result addSpeedTestEnvironmentToResult(Result result, Context context,
                                                         NetworkInterface interfacee, NetworkType configuredType) {

        final SpeedTestEnvironment.Builder environment = new SpeedTestEnvironment.Builder();
        environment.setNetworkInterface(interfacee);
        // The cellular connection type is queried only for CELL; other interfaces get an
        // environment with just the interface set.
        if (interfacee == NetworkInterface.CELL) {
            environment.setCellularConnectionType(RxConnectivityManager.getCellularConnectionType(context));
        }
        result.setSpeedTestEnvironment(environment.build());

        // Set configured interface (when set to a specific network interface)
        if (configuredType != NetworkType.UNKNOWN) {
            // The configured type is mapped through getNetworkInterface, the same mapping used to
            // derive the observed interface.
            result.getSpeedTestConfig().setConfiguredInterface(NetworkInterface.getNetworkInterface(configuredType));
        }

        return result;
    }
}
