package app.core;

import io.reactivex.functions.Consumer;

/**
 * Logs a placeOrder failure; it calls no view method.
 */
final class ErrorLogConsumer5 implements Consumer {
    public static final ErrorLogConsumer5 INSTANCE = new ErrorLogConsumer5();

    public ErrorLogConsumer5() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.debug("Success : " + false);
        Logger.error((Throwable) obj);
    }
}
