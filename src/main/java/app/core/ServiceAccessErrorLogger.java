/*
 * Stateless Rx error consumer, shared through INSTANCE, that casts each received item to Throwable
 * and logs it with Logger.error.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ServiceAccessErrorLogger implements Consumer {
    public static final ServiceAccessErrorLogger INSTANCE = new ServiceAccessErrorLogger();

    public ServiceAccessErrorLogger() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.error((Throwable) obj);
    }
}
