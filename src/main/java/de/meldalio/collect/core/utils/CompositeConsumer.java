/*
 * Delivers one piece of collected data to several consumers in turn. start passes the config to
 * each consumer in argument order. consume hands each one the same data with a payload derived
 * through TriggerPayload.from. toString lists the consumers' simple class names, separated by
 * commas.
 */
package de.meldalio.collect.core.utils;

import static de.meldalio.collect.core.Pipeline.TriggerPayload.from;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.Pipeline.Consumer;
import de.meldalio.collect.core.Pipeline.TriggerPayload;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import com.google.common.collect.Lists;
import com.google.common.base.Joiner;

public final class CompositeConsumer<T, C> implements Consumer<T, C> {

    private final List<Consumer<? super T, ? super C>> mConsumers;

    @SafeVarargs
    public CompositeConsumer(final Consumer<? super T, ? super C>... consumers) {
        // Fixed-size list backed by the varargs array; with no arguments, start and consume do
        // nothing.
        mConsumers = Arrays.asList(consumers);
    }

    @Override
    public final void start(final Pipeline.Config config) {
        for (final Consumer<? super T, ? super C> consumer : mConsumers) {
            consumer.start(config);
        }
    }

    @Override
    public final void consume(final TriggerPayload<T> payload, final C data) {
        // Runs synchronously in list order, so an exception from one consumer ends the loop and
        // later consumers miss that data.
        for (final Consumer<? super T, ? super C> consumer : mConsumers) {
            consumer.consume(
                    from(payload),
                    data
            );
        }
    }

    @Override
    public final String toString() {
        final Joiner joiner = Joiner.on(", ");
        final Iterator<String> iterator = (mConsumers instanceof RandomAccess
                ? Lists.transform(mConsumers, CompositeConsumer::getSimpleName)
                : Lists.transform(mConsumers, CompositeConsumer::getSimpleName)).iterator();
        return joiner.appendTo(new StringBuilder(), iterator).toString();
    }

    /**
     * Returns null for a null entry instead of throwing.
     */
    private static String getSimpleName(final Consumer<?, ?> consumer) {
        return consumer != null ? consumer.getClass().getSimpleName() : null;
    }
}
