/*
 * Fans one collect request out to several collectors and funnels each result they report into a
 * single callback. start gives every collector the same config in argument order. collect then
 * passes each one a payload built by TriggerPayload.from and its own callback wrapper, which logs
 * the data and forwards it cast to C.
 */
package de.meldalio.collect.core.utils;

import static de.meldalio.collect.core.Pipeline.TriggerPayload.from;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.Pipeline.Callback;
import de.meldalio.collect.core.Pipeline.Collector;
import de.meldalio.collect.core.Pipeline.TriggerPayload;
import de.meldalio.collect.core.logging.Logger;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import com.google.common.collect.Lists;
import com.google.common.base.Joiner;

public final class CompositeCollector<T, C> implements Collector<T, C> {

    private final List<Collector<? super T, ? extends C>> mCollectors;
    private final Logger mLogger;

    @SafeVarargs
    public CompositeCollector(final Collector<? super T, ? extends C>... collectors) {
        mLogger = Logger.getLogger("Pipeline");
        // Arrays.asList gives a fixed-size list backed by the varargs array that keeps argument
        // order; with no arguments, start and collect do nothing.
        mCollectors = Arrays.asList(collectors);
    }

    @Override
    public final void start(final Pipeline.Config config) {
        for (final Collector<? super T, ? extends C> collector : mCollectors) {
            collector.start(config);
        }
    }

    @Override
    public final void collect(final TriggerPayload<T> trigger, final Callback<C> result) {
        // Each collector gets its own wrapper so the log line can name its source, so the shared
        // result callback may be called once per inner result.
        for (final Collector<? super T, ? extends C> collector : mCollectors) {
            collector.collect(
                    from(trigger),
                    new Callback() {
                        @Override
                        public void call(final Object data) {
                            // A nested CompositeCollector's wrappers already log for its leaf
                            // collectors, so logging here as well would repeat those lines.
                            if (!(collector instanceof CompositeCollector<?,?>)) {
                                mLogger.d(
                                        "Collector: %s, collected: %s, trigger payload: %s",
                                        collector.getClass().getSimpleName(),
                                        data,
                                        trigger
                                );
                            }

                            //noinspection unchecked
                            result.call((C) data);
                        }
                    }
            );
        }
    }

    @Override
    public final String toString() {
        final Joiner joiner = Joiner.on(", ");
        // Lists.transform is a lazy view, so names are made while the joiner iterates; two
        // collectors give "FooCollector, BarCollector".
        final Iterator<String> iterator = (mCollectors instanceof RandomAccess
                ? Lists.transform(mCollectors, CompositeCollector::getSimpleName)
                : Lists.transform(mCollectors, CompositeCollector::getSimpleName)).iterator();
        return joiner.appendTo(new StringBuilder(), iterator).toString();
    }

    /**
     * Returns null for a null entry instead of throwing.
     */
    private static String getSimpleName(final Collector<?, ?> collector) {
        return collector != null ? collector.getClass().getSimpleName() : null;
    }
}
