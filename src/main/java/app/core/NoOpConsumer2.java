package app.core;

import io.reactivex.functions.Consumer;

/**
 * A singleton representing a no-op consumer function
 */
final class NoOpConsumer2 implements Consumer {

    /**
     * Shared instance, although the public constructor still allows others.
     */
    public static final NoOpConsumer2 INSTANCE = new NoOpConsumer2();

    public NoOpConsumer2() {
    }

    @Override
    public final void accept(final Object ignored) {
        // No-op
    }
}
