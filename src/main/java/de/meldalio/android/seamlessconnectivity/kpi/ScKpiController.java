package de.meldalio.android.seamlessconnectivity.kpi;

import android.content.Context;

import de.meldalio.android.seamlessconnectivity.PipelineComponents;
import de.meldalio.collect.core.Pipeline;

/**
 * The KPI pipeline: the steering SDK's connectivity events (KPI trigger) become KPI records (KPI
 * collector) that the One consumer uploads.
 */
public class ScKpiController {

    private final Pipeline<Object, ?> mKpiPipeline;

    public ScKpiController(Context context) {
        mKpiPipeline = new Pipeline<>(PipelineComponents.newKpiTrigger(context),
                PipelineComponents.newKpiCollector(context),
                PipelineComponents.newOneConsumer(context));
    }

    public void start(Pipeline.Config config) {
        mKpiPipeline.start(config);
    }

    public void stop() {
        mKpiPipeline.stop();
    }
}
