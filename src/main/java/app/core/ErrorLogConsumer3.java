package app.core;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer3
        implements Consumer<Throwable> {

    public static final ErrorLogConsumer3 INSTANCE = new ErrorLogConsumer3();

    public ErrorLogConsumer3() {
        // no-op
    }

    @Override
    public void accept(final Throwable throwable) {
        // Shared stateless sink that only logs; the view is not notified.
        Logger.error(throwable);
    }
}
