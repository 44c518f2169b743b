/*
 * Starts a group of triggers keyed by integer ids under one callback and stops them together.
 * start walks the map in its iteration order. A nested CompositeTrigger receives the callback
 * unchanged, so its own keys apply. Each leaf instead gets a wrapper that also passes the leaf's
 * key when the callback is an IdCallback, and otherwise forwards only the data. stop calls stop on
 * every value, nested composites included.
 */
package de.meldalio.collect.core.utils;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.Pipeline.IdCallback;
import de.meldalio.collect.core.Pipeline.Trigger;
import de.meldalio.collect.core.Pipeline.TriggerCallback;
import de.meldalio.collect.core.Pipeline.TriggerPayload;

import java.util.Iterator;
import java.util.Map;

import com.google.common.collect.Maps;
import com.google.common.base.Joiner;

public final class CompositeTrigger<T> implements Trigger<T> {

    /**
     * Key that toString leaves out, so a trigger filed under it shows by name only.
     */
    public static final int NO_ID = -1;

    private final Map<Integer, Trigger<? extends T>> mTriggers;

    public CompositeTrigger(final Map<Integer, Trigger<? extends T>> triggers) {
        // The caller's map is kept, not copied, so later changes to it affect start, stop and
        // toString.
        mTriggers = triggers;
    }

    @Override
    public final void start(final Pipeline.Config config, final TriggerCallback<T> callback) {
        for (final Map.Entry<Integer, Trigger<? extends T>> entry : mTriggers.entrySet()) {
            final Trigger trigger = entry.getValue();
            if (trigger instanceof CompositeTrigger<?>) {
                trigger.start(config, callback);
            } else {
                // The IdCallback check is made once per start, not once per event.
                if (callback instanceof IdCallback) {
                    trigger.start(
                            config,
                            new TriggerCallback<T>() {
                                @Override
                                public TriggerPayload<T> call(final T data) {
                                    //noinspection unchecked
                                    return ((IdCallback) callback).call(entry.getKey(), data);
                                }
                            }
                    );
                } else {
                    trigger.start(
                            config,
                            new TriggerCallback<T>() {
                                @Override
                                public TriggerPayload<T> call(final T data) {
                                    return callback.call(
                                            data
                                    );
                                }
                            }
                    );
                }
            }
        }
    }

    @Override
    public final void stop() {
        for (final Trigger<? extends T> trigger : mTriggers.values()) {
            trigger.stop();
        }
    }

    @Override
    public final String toString() {
        final Joiner joiner = Joiner.on(", ");
        // Each entry becomes key, "-", name: {3: FooTrigger, -1: BarTrigger} joins to
        // "3-FooTrigger, -1-BarTrigger", and the replace below yields "3-FooTrigger, BarTrigger".
        final Joiner.MapJoiner entryJoiner = joiner.withKeyValueSeparator("-");
        final Iterator<? extends Map.Entry<?, ?>> iterator =
                Maps.transformEntries(mTriggers, CompositeTrigger::getTriggerName).entrySet().iterator();
        // entries keyed with NO_ID are shown without their key
        return entryJoiner.appendTo(new StringBuilder(), iterator).toString().replaceAll("-1-", "");
    }

    /**
     * Nested composites render their full key-name listing, leaves give their simple class name,
     * and null gives null; the id is taken only because Maps.transformEntries passes both key and
     * value.
     */
    private static String getTriggerName(final Integer id, final Trigger<?> trigger) {
        return trigger != null
                ? trigger instanceof CompositeTrigger<?>
                ? trigger.toString()
                : trigger.getClass().getSimpleName()
                : null;
    }
}
