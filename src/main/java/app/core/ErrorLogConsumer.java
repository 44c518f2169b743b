/*
 * Logs each received error; the item is cast to Throwable, so it must be one.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer implements Consumer {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept (Object object) {
        Logger.log((Throwable)object);
    }
}
