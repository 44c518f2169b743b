package de.meldalio.android.seamlessconnectivity.datacollection;

import android.annotation.SuppressLint;
import android.content.Context;

import de.meldalio.android.connectivitymanagement.SpeedTestConsumer;
import de.meldalio.android.connectivitymanagement.SpeedTestTrigger;
import de.meldalio.android.seamlessconnectivity.CallbackHandler;
import de.meldalio.android.seamlessconnectivity.ConnectionCallback;
import de.meldalio.android.seamlessconnectivity.PipelineComponents;
import de.meldalio.android.seamlessconnectivity.utils.HomeNetworkScanTrigger;
import de.meldalio.android.seamlessconnectivity.utils.ManualTrigger;
import de.meldalio.android.seamlessconnectivity.utils.NetworkClassificationConsumer;
import de.meldalio.collect.android.collector.context.ContextCollector;
import de.meldalio.collect.android.collector.homenetwork.HomeNetworkCollector;
import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanCallback;
import de.meldalio.collect.android.collector.speedtest.SpeedTestCollector;
import de.meldalio.collect.android.consumer.one.OneConsumer;
import de.meldalio.collect.android.trigger.awareness.AwarenessTrigger;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.CompositeCollector;
import de.meldalio.collect.core.utils.CompositeConsumer;
import de.meldalio.collect.core.utils.CompositeTrigger;
import de.meldalio.collect.models.network.NetworkType;

import java.lang.ref.WeakReference;
import java.util.NoSuchElementException;

import io.reactivex.Observable;
import app.core.Logger;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;
import com.google.common.collect.ImmutableMap;
import java.util.Map;

/**
 * Runs one data-collection pipeline and answers connection class and network type queries from it.
 */
public class ScDataCollectionController {
    private final ManualTrigger<Object> mNetworkClassificationTrigger;
    private final NetworkClassificationConsumer mNetworkClassificationConsumer;
    private final ContextCollector mContextCollector;
    private final HomeNetworkScanTrigger mHomeNetworkScanTrigger;
    private final Pipeline<?, ?> mDataCollectionPipeline;

    /**
     * Constructor of ScDataCollectionController. Pipelines are being initialized.
     *
     */
    public ScDataCollectionController(Context ctx) {
        this(new NetworkClassificationTrigger(),
                PipelineComponents.newAwarenessTrigger(ctx),
                PipelineComponents.newSpeedTestTrigger(ctx),
                PipelineComponents.newContextCollector(ctx),
                PipelineComponents.newSpeedTestCollector(ctx),
                PipelineComponents.newHomeNetworkCollector(ctx),
                PipelineComponents.newOneConsumer(ctx),
                PipelineComponents.newSpeedTestConsumer(ctx),
                new NetworkClassificationConsumer(),
                PipelineComponents.getGeocodingConsumer());
    }

    /**
     * Every component comes in from outside except the home network scan trigger, which is always
     * created here.
     */
    public ScDataCollectionController(NetworkClassificationTrigger networkClassificationTrigger,
                                      AwarenessTrigger awarenessTrigger,
                                      SpeedTestTrigger speedTestTrigger,
                                      ContextCollector contextCollector,
                                      SpeedTestCollector speedTestCollector,
                                      HomeNetworkCollector homeNetworkCollector,
                                      OneConsumer oneConsumer,
                                      SpeedTestConsumer speedTestConsumer,
                                      NetworkClassificationConsumer networkClassificationConsumer,
                                      Pipeline.Consumer<Object, Object> geocodingConsumer) {
        mNetworkClassificationTrigger = networkClassificationTrigger;
        mNetworkClassificationConsumer = networkClassificationConsumer;
        mContextCollector = contextCollector;
        mHomeNetworkScanTrigger = new HomeNetworkScanTrigger();
        // Each key is the id the composite trigger pairs with its trigger: awareness 1, speed test
        // 2, classification 4, home scan 6. The full speed test pipeline uses 3 for its own
        // trigger.
        Map<Integer, Pipeline.Trigger<?>> triggers = ImmutableMap.<Integer, Pipeline.Trigger<?>>of(
                1, awarenessTrigger,
                2, speedTestTrigger,
                4, networkClassificationTrigger,
                6, mHomeNetworkScanTrigger);
        // The classification consumer shares the composite consumer with the others, so it
        // receives results of every kind and picks out speed test records itself.
        mDataCollectionPipeline = initPipeline(
                new CompositeTrigger<>(triggers),
                new CompositeCollector<>(contextCollector, speedTestCollector, homeNetworkCollector),
                new CompositeConsumer<>(speedTestConsumer, oneConsumer, networkClassificationConsumer, geocodingConsumer));
    }

    /**
     * Protected so the pipeline construction can be replaced in subclasses.
     */
    protected <C> Pipeline<Object, C> initPipeline(Pipeline.Trigger<Object> trigger,
                                                   Pipeline.Collector<Object, C> collector,
                                                   Pipeline.Consumer<Object, ? super C> consumer) {
        return new Pipeline<>(trigger, collector, consumer);
    }

    /**
     * This method starts the required pipelines with the passed configuration.
     *
     * @param config      Pipeline config for the data-triggers.
     */
    public void start(Pipeline.Config config) {
        mDataCollectionPipeline.start(config);
    }

    /**
     * This method stops all initiated data-collection pipelines.
     */
    public void stop() {
        mDataCollectionPipeline.stop();
    }

    /**
     * This method triggers a network classification and passes the resulting
     * connectivity class once to the given call-back.
     *
     * @param connectionCallback awaits the connectivity class.
     */
    public void getConnectionClass(ConnectionCallback<Integer> connectionCallback) {
        // Only a weak reference is kept, so the caller must hold the callback until it fires. A
        // second call before the result replaces the first callback, which is then never answered.
        mNetworkClassificationConsumer.setConnectionClassCallbackReference(new WeakReference<>(connectionCallback));
        // The payload object carries no data; the trigger call itself starts the classification.
        mNetworkClassificationTrigger.trigger(new Object());
    }

    /**
     * Registers a Pipeline Callback consumer and returns a {@link CallbackHandler}.
     * The Pipeline Callback will be notified every time there is new data about the connection class.
     *
     * @param callback which listens for connection class changes
     * @return the {@link CallbackHandler}
     */
    public CallbackHandler observeConnectionClassChanges(Pipeline.Callback<Integer> callback) {
        // Unlike getConnectionClass, this keeps notifying until the returned handler is disposed.
        return mNetworkClassificationConsumer.setObservableConnectionClassCallback(callback);
    }

    /**
     * Registers a Pipeline Callback consumer and returns a {@link CallbackHandler}.
     * The Pipeline Callback will be notified every time the connection type changes.
     *
     * @param callback which listens for connection type changes
     * @return the {@link CallbackHandler}
     */
    @SuppressLint("RestrictedApi")
    public CallbackHandler observeConnectionTypeChanges(Pipeline.Callback<NetworkType> callback) {
        Observable<NetworkType> networkTypes = mContextCollector.observeNetworkType();
        // With the identity key, consecutive values are compared with equals on the NetworkType
        // itself. For example, WIFI, WIFI, MOBILE delivers WIFI then MOBILE.
        Function<NetworkType, NetworkType> keySelector = Functions.identity();
        ObjectHelper.requireNonNull(keySelector, "keySelector is null");
        // only emit when the network type differs from the previous one
        Disposable subscription = networkTypes.distinctUntilChanged(keySelector)
                .subscribe(callback::call, Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Disposing this handler ends the subscription on the network type stream.
        return subscription::dispose;
    }

    /**
     * Fetches the current network type.
     *
     * @return - current network type, or UNKNOWN if the connection type could not be determined
     */
    @SuppressLint("RestrictedApi")
    public NetworkType getNetworkType() {
        try {
            // Blocks the calling thread until the stream emits its first value. If the stream ends
            // without emitting, UNKNOWN is returned instead.
            return mContextCollector.observeNetworkType().blockingFirst();
        } catch (NoSuchElementException e) {
            Logger.error(e, "Could not retrieve network type");
            return NetworkType.UNKNOWN;
        }
    }

    /**
     * This method triggers a home network scan.
     *
     * @param callback for monitoring the progress of the home network scan.
     * @param detailedScan passed on to the scan payload.
     */
    public void startHomeNetworkScan(NetworkScanCallback callback, boolean detailedScan) {
        // Progress goes to the callback, not to the pipeline's consumers.
        mHomeNetworkScanTrigger.trigger(callback, detailedScan);
    }
}
