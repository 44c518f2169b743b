/*
 * Passes data on to a wrapped consumer only when its runtime class is F or a subtype of F,
 * silently dropping anything else; start is always forwarded.
 */
package de.meldalio.collect.core.utils;

import static de.meldalio.collect.core.Pipeline.TriggerPayload.from;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.Pipeline.Consumer;
import de.meldalio.collect.core.Pipeline.TriggerPayload;

public final class FilterConsumer<T, F extends C, C> implements Consumer<T, C> {

    private final Consumer<T, F> mConsumer;
    private final Class<F> mType;

    public FilterConsumer(final Class<F> type, final Consumer<T, F> consumer) {
        mType = type;
        mConsumer = consumer;
    }

    @Override
    public final void start(final Pipeline.Config config) {
        mConsumer.start(config);
    }

    @Override
    public final void consume(final TriggerPayload<T> payload, final C data) {
        // data must be non-null for getClass. With F as Integer and C as Number, an Integer is
        // forwarded and a Double is skipped.
        if (mType.isAssignableFrom(data.getClass())) {
            //noinspection unchecked
            mConsumer.consume(from(payload), (F) data);
        }
    }
}
