/*
 * Concrete speed-test collector that can be created only through its Builder, since the
 * constructor is private. start and collect are final and forward unchanged to the base class.
 */
package de.meldalio.collect.android.collector.speedtest;

import android.content.Context;

import de.meldalio.collect.android.collector.speedtest.collector.SpeedTestTypes;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;

public final class SpeedTestCollector extends BaseSpeedTestCollector {

    private SpeedTestCollector(Context context, SpeedTestTypes... speedTestTypes) {
        super(context, speedTestTypes);
    }

    @Override
    public final void start(Pipeline.Config config) {
        super.start(config);
    }

    @Override
    public final void collect(Pipeline.TriggerPayload<Object> triggerPayload, Pipeline.Callback<NamedResult<Object>> callback) {
        super.collect(triggerPayload, callback);
    }

    /**
     * build passes whatever context and types were set. Missing types are accepted here and only
     * fail when collect runs.
     */
    public static final class Builder extends BaseBuilder<Builder> {
        public final SpeedTestCollector build() {
            return new SpeedTestCollector(mContext, mSpeedTestTypes);
        }
    }
}
