/*
 * Maps each speed-test kind to a routine that starts the matching measurement on a
 * SpeedTestCollectorController and forwards the resulting SpeedTestRecord to a pipeline callback.
 * Each collect call reads the network type from the trigger payload. Six of the eight kinds also
 * build a SpeedTestConfiguration from the pipeline config through SpeedTestConfigurationHelper.
 * Each routine subscribes at once and returns the Disposable, so the caller can cancel the run. On
 * success the record is wrapped by CoreMessageUtil.getTracedNamedResult together with the payload,
 * config and name. UDP_ROUND_TRIP throws instead of measuring, and only FULL_TEST moves its
 * subscription onto the io scheduler.
 */
package de.meldalio.collect.android.collector.speedtest.collector;

import de.meldalio.collect.android.collector.common.core.CoreMessageUtil;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfigurationHelper;
import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

import app.core.Logger;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

/**
 * Callers pick a constant and call collect. Every constant supplies its own body, and the private
 * deliver helpers are static and local to each constant.
 */
public enum SpeedTestTypes {

    /**
     * Unlike the TCP, ICMP and full kinds, this one builds no SpeedTestConfiguration, so the
     * pipeline config only reaches the traced result and not the measurement.
     */
    NETWORK_CLASSIFICATION {
        @Override
        public final Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController controller, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String name) {
            // No subscribeOn is applied here, so the subscribe call below happens on the calling
            // thread. Which thread does the work depends on the Single the controller returns.
            Single<SpeedTestRecord> networkClassificationResult = controller.observeNetworkPredictionResult(CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()));
            // The callback is reached only from the success consumer. An error from the single
            // is only logged, so the pipeline gets no NamedResult for a failed
            // run. The same holds for every type below.
            return new SingleDoOnSuccess<>(networkClassificationResult,
                    observeNetworkClassificationResult -> deliverNetworkClassificationResult(callback, payload, config, name, observeNetworkClassificationResult))
                    .subscribe(Functions.emptyConsumer(), Logger::error);
        }

        // Runs inside doOnSuccess, so if callback.call or the tracing step throws, RxJava turns
        // the exception into an error signal that the Logger::error consumer logs.
        private static void deliverNetworkClassificationResult(Pipeline.Callback callback, Pipeline.TriggerPayload payload, Pipeline.Config config, String name, SpeedTestRecord observeNetworkClassificationResult) throws Exception {
            callback.call(CoreMessageUtil.getTracedNamedResult(observeNetworkClassificationResult, payload, config, name));
        }
    },

    UDP_ROUND_TRIP {
        @Override
        public final Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController controller, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String name) {
            // Picking this kind makes collect throw IllegalArgumentException at once, before
            // anything is subscribed, so the caller gets no Disposable back.
            throw new IllegalArgumentException("not implemented");
        }
    },

    FLASH_TCP_DOWNLOAD {
        @Override
        public final Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController controller, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String name) {
            // Uses the full configuration built from the pipeline config. The
            // flash_test_duration_limit and flash_test_size_limit keys end up inside its TCP
            // configs.
            Single<SpeedTestRecord> flashTcpDownloadResult = controller.observeFlashTcpDownloadResult(CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()), SpeedTestConfigurationHelper.getSpeedTestConfiguration(config));
            return new SingleDoOnSuccess<>(flashTcpDownloadResult,
                    observeFlashTcpDownloadResult -> deliverFlashTcpDownloadResult(callback, payload, config, name, observeFlashTcpDownloadResult))
                    .subscribe(Functions.emptyConsumer(), Logger::error);
        }

        private static void deliverFlashTcpDownloadResult(Pipeline.Callback callback, Pipeline.TriggerPayload payload, Pipeline.Config config, String name, SpeedTestRecord observeFlashTcpDownloadResult) throws Exception {
            callback.call(CoreMessageUtil.getTracedNamedResult(observeFlashTcpDownloadResult, payload, config, name));
        }
    },

    FLASH_TCP_UPLOAD {
        @Override
        public final Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController controller, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String name) {
            // Gets the same configuration object as the download variants. Which of its parts is
            // used is decided by the controller method.
            Single<SpeedTestRecord> flashTcpUploadResult = controller.observeFlashTcpUploadResult(CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()), SpeedTestConfigurationHelper.getSpeedTestConfiguration(config));
            return new SingleDoOnSuccess<>(flashTcpUploadResult,
                    observeFlashTcpUploadResult -> deliverFlashTcpUploadResult(callback, payload, config, name, observeFlashTcpUploadResult))
                    .subscribe(Functions.emptyConsumer(), Logger::error);
        }

        private static void deliverFlashTcpUploadResult(Pipeline.Callback callback, Pipeline.TriggerPayload payload, Pipeline.Config config, String name, SpeedTestRecord observeFlashTcpUploadResult) throws Exception {
            callback.call(CoreMessageUtil.getTracedNamedResult(observeFlashTcpUploadResult, payload, config, name));
        }
    },

    TCP_DOWNLOAD {
        @Override
        public final Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController controller, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String name) {
            // The configuration is built the same way as for FLASH_TCP_DOWNLOAD. The two kinds
            // differ only in which controller method is called.
            Single<SpeedTestRecord> tcpDownloadResult = controller.observeTcpDownloadResult(CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()), SpeedTestConfigurationHelper.getSpeedTestConfiguration(config));
            return new SingleDoOnSuccess<>(tcpDownloadResult,
                    observeTcpDownloadResult -> deliverTcpDownloadResult(callback, payload, config, name, observeTcpDownloadResult))
                    .subscribe(Functions.emptyConsumer(), Logger::error);
        }

        private static void deliverTcpDownloadResult(Pipeline.Callback callback, Pipeline.TriggerPayload payload, Pipeline.Config config, String name, SpeedTestRecord observeTcpDownloadResult) throws Exception {
            callback.call(CoreMessageUtil.getTracedNamedResult(observeTcpDownloadResult, payload, config, name));
        }
    },

    TCP_UPLOAD {
        @Override
        public final Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController controller, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String name) {
            Single<SpeedTestRecord> tcpUploadResult = controller.observeTcpUploadResult(CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()), SpeedTestConfigurationHelper.getSpeedTestConfiguration(config));
            return new SingleDoOnSuccess<>(tcpUploadResult,
                    observeTcpUploadResult -> deliverTcpUploadResult(callback, payload, config, name, observeTcpUploadResult))
                    .subscribe(Functions.emptyConsumer(), Logger::error);
        }

        private static void deliverTcpUploadResult(Pipeline.Callback callback, Pipeline.TriggerPayload payload, Pipeline.Config config, String name, SpeedTestRecord observeTcpUploadResult) throws Exception {
            callback.call(CoreMessageUtil.getTracedNamedResult(observeTcpUploadResult, payload, config, name));
        }
    },

    ICMP_TEST {
        @Override
        public final Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController controller, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String name) {
            // The whole configuration is rebuilt from the pipeline config on every collect call,
            // so config changes take effect on the next trigger.
            Single<SpeedTestRecord> icmpTestResult = controller.observeIcmpTestResult(CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()), SpeedTestConfigurationHelper.getSpeedTestConfiguration(config));
            return new SingleDoOnSuccess<>(icmpTestResult,
                    observeIcmpTestResult -> deliverIcmpTestResult(callback, payload, config, name, observeIcmpTestResult))
                    .subscribe(Functions.emptyConsumer(), Logger::error);
        }

        private static void deliverIcmpTestResult(Pipeline.Callback callback, Pipeline.TriggerPayload payload, Pipeline.Config config, String name, SpeedTestRecord observeIcmpTestResult) throws Exception {
            callback.call(CoreMessageUtil.getTracedNamedResult(observeIcmpTestResult, payload, config, name));
        }
    },

    FULL_TEST {
        @Override
        public final Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController controller, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String name) {
            // The payload is read twice: once for the network type and once for the combined test.
            // The cast runs before subscription, so a payload holding another type makes collect
            // itself throw ClassCastException.
            Single<SpeedTestRecord> fullSpeedTestResult = controller.observeFullSpeedTestResult(
                    CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()),
                    ((CombinedTest) CoreMessageUtil.getCombinedTestFromPayload(payload.getPayload())),
                    SpeedTestConfigurationHelper.getSpeedTestConfiguration(config)
            );
            // The null check matches what Single.subscribeOn does before building the operator by
            // hand.
            Scheduler scheduler = Schedulers.io();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            // The subscribeOn wrapper must sit inside SingleDoOnSuccess. That way the full test
            // starts on the io scheduler and the callback runs on the thread the result is emitted
            // on.
            SingleSubscribeOn<SpeedTestRecord> subscribedResult = new SingleSubscribeOn<>(fullSpeedTestResult, scheduler);
            return new SingleDoOnSuccess<>(subscribedResult,
                    result -> deliverFullTestResult(callback, payload, config, name, result))
                    .subscribe(Functions.emptyConsumer(), Logger::error);
        }

        private static void deliverFullTestResult(Pipeline.Callback callback, Pipeline.TriggerPayload payload, Pipeline.Config config, String name, SpeedTestRecord fullTestResult) throws Exception {
            callback.call(CoreMessageUtil.getTracedNamedResult(fullTestResult, payload, config, name));
        }
    };

    private static final String NOT_IMPLEMENTED = "not implemented";

    /**
     * Contract shared by all constants: the returned Disposable cancels the subscription. On
     * success the callback gets one traced NamedResult, and on error it gets nothing.
     */
    public abstract Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController controller, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String name);
}
