package app.core;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer4 implements Consumer {

    public static final ErrorLogConsumer4 INSTANCE = new ErrorLogConsumer4();

    public ErrorLogConsumer4() {
    }

    @Override
    public final void accept(final Object throwable) {
        // The shared stateless INSTANCE serves every stream; the value must be a Throwable.
        Logger.error((Throwable) throwable);
    }
}
