/*
 * Stateless consumer that sends each Throwable it receives to Logger.error; holding no state, the
 * single INSTANCE can be shared.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ThrowableLogConsumer implements Consumer<Throwable> {
    public static final ThrowableLogConsumer INSTANCE = new ThrowableLogConsumer();

    public ThrowableLogConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        Logger.error(throwable);
    }
}
