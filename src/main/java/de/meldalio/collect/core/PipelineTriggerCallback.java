/*
 * Carries each trigger firing through a pipeline. It builds a payload with a new event ID and
 * hands a copy to the collector. When the collector calls back, it logs the result and passes
 * another copy, with the collected value, to the consumer.
 */
package de.meldalio.collect.core;

import de.meldalio.collect.core.utils.CompositeCollector;

public class PipelineTriggerCallback
    implements Pipeline.IdCallback {

    final Pipeline pipeline;

    PipelineTriggerCallback(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public Pipeline.TriggerPayload call(Object obj) {
        // A call without an ID is treated as trigger ID 0.
        return call(0, obj);
    }

    @Override
    public Pipeline.TriggerPayload call(int i, Object obj) {
        Pipeline.TriggerPayload triggerpayload = Pipeline.TriggerPayload.generate(i, obj);
        pipeline.mLogger.d("Fired trigger %s", new Object[] {
            triggerpayload
        });
        // The payload is returned as soon as collect returns, which may be before the consumer
        // runs if the collector calls back later.
        pipeline.mCollector.collect(Pipeline.TriggerPayload.from(triggerpayload), collected -> runCollectCallback(this, triggerpayload, collected));
        return triggerpayload;
    }

    private void handleCollected(Pipeline.TriggerPayload triggerpayload, Object obj)
    {
        // Composite collectors are not logged at this point.
        if (!(pipeline.mCollector instanceof CompositeCollector))
        {
            pipeline.mLogger.d("Collector: %s, collected: %s, trigger payload: %s", new Object[] {
                pipeline.mCollector.getClass().getSimpleName(), obj, triggerpayload
            });
        }
        pipeline.mConsumer.consume(Pipeline.TriggerPayload.from(triggerpayload), obj);
    }

    public static void runCollectCallback(PipelineTriggerCallback callback, Pipeline.TriggerPayload triggerpayload, Object obj)
    {
        callback.handleCollected(triggerpayload, obj);
    }
}
