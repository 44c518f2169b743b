/*
 * Static factory for the collectors, triggers and consumers that make up data pipelines, each
 * bound to the given Android context. Every new-prefixed method builds a fresh instance per call.
 * The geocoding consumer is instead one shared instance held in a static field. That instance must
 * be created with initGeocodingConsumer before getGeocodingConsumer is called, and a later init
 * call replaces it.
 */
package de.meldalio.android.seamlessconnectivity;

import android.annotation.SuppressLint;
import android.content.Context;

import de.meldalio.android.connectivitymanagement.SpeedTestConsumer;
import de.meldalio.android.connectivitymanagement.SpeedTestTrigger;
import de.meldalio.android.connectivitymanagement.kpi.KpiTrigger;
import de.meldalio.collect.android.collector.context.ContextCollector;
import de.meldalio.collect.android.collector.context.usecase.collector.CollectionTypes;
import de.meldalio.collect.android.collector.homenetwork.HomeNetworkCollector;
import de.meldalio.collect.android.collector.kpi.KpiCollector;
import de.meldalio.collect.android.collector.speedtest.SpeedTestCollector;
import de.meldalio.collect.android.collector.speedtest.collector.SpeedTestTypes;
import de.meldalio.collect.android.consumer.geocoding.GeocodingConsumer;
import de.meldalio.collect.android.consumer.one.OneConsumer;
import de.meldalio.collect.android.trigger.awareness.AwarenessTrigger;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.datavolume.DataVolume;

/**
 * Helper class to create the pipeline components
 */
public final class PipelineComponents
{
    /**
     * Null until initGeocodingConsumer runs; after that it is shared by every caller of
     * getGeocodingConsumer.
     */
    private static Pipeline.Consumer<Object, Object> mGeocodingConsumer;

    private PipelineComponents() {}

    static void initGeocodingConsumer(GeocodingConsumer.Callback callback, Context context)
    {
        mGeocodingConsumer = new GeocodingConsumer(callback, context);
    }

    /**
     * Throws IllegalStateException rather than returning null when init has not happened yet.
     */
    public static Pipeline.Consumer<Object, Object> getGeocodingConsumer()
    {
        if (mGeocodingConsumer == null)
        {
            throw new IllegalStateException("GeocodingConsumer not initialized");
        }
        return mGeocodingConsumer;
    }

    public static ContextCollector newContextCollector(Context context)
    {
        // Collects context and network data. The provider lambda yields a new DataVolume(true) on
        // each call, the same value createDataVolume builds.
        return new ContextCollector.Builder()
                .setContext(context)
                .collectionTypes(CollectionTypes.CONTEXT, CollectionTypes.NETWORK)
                .dataVolumeProvider(() -> new DataVolume(true))
                .build();
    }

    /**
     * Runs only the network classification test, unlike newFullSpeedTestCollector, which runs the
     * full test.
     */
    public static SpeedTestCollector newSpeedTestCollector(Context context)
    {
        return new SpeedTestCollector.Builder()
                .setContext(context)
                .setSpeedTestTypes(
                        SpeedTestTypes.NETWORK_CLASSIFICATION).build();
    }

    public static AwarenessTrigger newAwarenessTrigger(Context context)
    {
        return new AwarenessTrigger.Builder()
                .setContext(context)
                .build();
    }

    /**
     * Silences the lint warning about restricted API use for this constructor call.
     */
    @SuppressLint("RestrictedApi")
    public static SpeedTestTrigger newSpeedTestTrigger(Context context)
    {
        return new SpeedTestTrigger(context);
    }

    public static SpeedTestConsumer newSpeedTestConsumer(Context context)
    {
        return new SpeedTestConsumer(context);
    }

    public static OneConsumer newOneConsumer(Context context)
    {
        return new OneConsumer(context);
    }

    /**
     * Full speed test variant; each call yields a collector separate from the classification one.
     */
    public static SpeedTestCollector newFullSpeedTestCollector(Context context)
    {
        return new SpeedTestCollector.Builder()
                .setContext(context)
                .setSpeedTestTypes(SpeedTestTypes.FULL_TEST).build();
    }

    public static KpiTrigger newKpiTrigger(Context context)
    {
        return new KpiTrigger(context);
    }

    public static KpiCollector newKpiCollector(Context context)
    {
        return new KpiCollector(context);
    }

    public static HomeNetworkCollector newHomeNetworkCollector(Context context)
    {
        return new HomeNetworkCollector.Builder()
            .setContext(context).build();
    }

    /**
     * Returns a new instance on each call, matching what the context collector's provider returns.
     */
    public static DataVolume createDataVolume()
    {
        return new DataVolume(true);
    }
}
