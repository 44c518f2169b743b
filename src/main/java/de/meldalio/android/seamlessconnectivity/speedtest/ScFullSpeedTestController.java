/*
 * Runs full speed tests through a pipeline with one manual trigger. The pipeline collects from the
 * speed test and context collectors and hands results to the One and geocoding consumers. start
 * and stop delegate to the pipeline. startSpeedTests wraps the callback and modes in a payload and
 * fires it through the trigger. stopSpeedTests bypasses the pipeline and cancels directly on the
 * collector, which is why the collector is kept as a field.
 */
package de.meldalio.android.seamlessconnectivity.speedtest;

import android.annotation.SuppressLint;
import android.content.Context;

import de.meldalio.android.seamlessconnectivity.PipelineComponents;
import de.meldalio.collect.android.collector.context.ContextCollector;
import de.meldalio.collect.android.collector.speedtest.SpeedTestCollector;
import de.meldalio.collect.android.collector.speedtest.utils.FullSpeedTestHelper;
import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.android.consumer.one.OneConsumer;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.CompositeCollector;
import de.meldalio.collect.core.utils.CompositeConsumer;
import de.meldalio.collect.core.utils.CompositeTrigger;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;
import de.meldalio.collect.models.triggers.SpeedTestPayload;

import com.google.common.collect.ImmutableMap;

public class ScFullSpeedTestController {
    /**
     * The same instance is wrapped in the composite trigger, so triggering it here feeds the
     * pipeline.
     */
    private final FullSpeedTestTrigger mFullSpeedTestTrigger;
    private final Pipeline<?, ?> mFullSpeedTestPipeline;
    /**
     * The same collector instance sits inside the composite collector, so cancelling it here stops
     * the test the pipeline is running.
     */
    final SpeedTestCollector mFullSpeedTestCollector;

    /**
     * Constructor of ScFullSpeedTestController. Pipelines are being initialized.
     */
    public ScFullSpeedTestController(Context ctx) {
        // Builds the default parts from PipelineComponents for this context and delegates to the
        // full constructor.
        this(new FullSpeedTestTrigger(),
                PipelineComponents.newFullSpeedTestCollector(ctx),
                PipelineComponents.newContextCollector(ctx),
                PipelineComponents.newOneConsumer(ctx),
                PipelineComponents.getGeocodingConsumer());
    }

    /**
     * Takes every part explicitly, so substitutes can be passed in, for example in tests.
     */
    public ScFullSpeedTestController(FullSpeedTestTrigger fullSpeedTestTrigger,
                                     SpeedTestCollector fullSpeedTestCollector,
                                     ContextCollector contextCollector,
                                     OneConsumer oneConsumer,
                                     Pipeline.Consumer<Object, Object> geocodingConsumer) {
        mFullSpeedTestTrigger = fullSpeedTestTrigger;
        mFullSpeedTestCollector = fullSpeedTestCollector;

        // The single trigger is registered under key 3 in the composite map; collectors and
        // consumers are combined in the listed order.
        mFullSpeedTestPipeline = initPipeline(
                new CompositeTrigger<>(ImmutableMap.<Integer, Pipeline.Trigger<?>>of(3, mFullSpeedTestTrigger)),
                new CompositeCollector<>(fullSpeedTestCollector, contextCollector),
                new CompositeConsumer<>(oneConsumer, geocodingConsumer));
    }

    /**
     * A protected factory, so a subclass can return a different pipeline; the wildcard bounds let
     * the collector and consumer accept supertypes of the trigger payload type.
     */
    protected <T,C> Pipeline<T,C> initPipeline(Pipeline.Trigger<T> trigger, Pipeline.Collector<? super T, C> collector, Pipeline.Consumer<? super T, ? super C> consumerInterface) {
        return new Pipeline<>(trigger, collector, consumerInterface);
    }

    /**
     * This method starts the required pipelines with the passed configuration.
     *
     * @param config      Pipeline config for the data-triggers.
     */
    public void start(Pipeline.Config config) {
        mFullSpeedTestPipeline.start(config);
    }

    /**
     * This method stops all initiated data-collection pipelines.
     */
    public void stop() {
        mFullSpeedTestPipeline.stop();
    }

    /**
     * Starts a full speed test and invokes the callback with updates.
     *
     * @param speedTestCallback which is being notified with speed test updates
     * @param speedTestModes    which determine which speed tests will be performed
     */
    public void startSpeedTests(SpeedTestCallback speedTestCallback, SpeedTestMode... speedTestModes) {
        // The payload is built first and then handed to the trigger; each call starts a new test
        // with its own callback.
        SpeedTestPayload<CombinedTest> combinedTestSpeedTestTriggerPayload = createSpeedTestPayload(speedTestCallback, speedTestModes);
        mFullSpeedTestTrigger.trigger(combinedTestSpeedTestTriggerPayload);
    }

    /**
     * Stops a running full speed test.
     */
    @SuppressLint("RestrictedApi")
    public void stopSpeedTests() {
        // Does not stop the pipeline: the trigger stays active and a later startSpeedTests still
        // works.
        mFullSpeedTestCollector.cancelFullTest();
    }

    @SuppressLint("RestrictedApi")
    SpeedTestPayload<CombinedTest> createSpeedTestPayload(SpeedTestCallback speedTestCallback, SpeedTestMode... speedTestModes) {
        // The payload's network type is always UNKNOWN rather than the detected network type.
        return new SpeedTestPayload<>(NetworkType.UNKNOWN, FullSpeedTestHelper.createCombinedTest(speedTestCallback, speedTestModes));
    }
}
