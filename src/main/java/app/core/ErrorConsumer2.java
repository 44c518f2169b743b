package app.core;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so the shared INSTANCE serves every stream; logs each error.
 */
final class ErrorConsumer2 implements Consumer {
    public static final ErrorConsumer2 INSTANCE = new ErrorConsumer2();

    @Override
    public final void accept(Object error) {

        Logger.error((Throwable) error);

    }

    public ErrorConsumer2() {

    }
}
