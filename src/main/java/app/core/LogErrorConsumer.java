/*
 * Shared terminal error handler that logs each emitted Throwable; InboxInteractor.performAction
 * uses its single INSTANCE.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class LogErrorConsumer implements Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    public LogErrorConsumer() {
    }

    @Override
    public final void accept(Object throwable) {
        Logger.log((Throwable) throwable);
    }
}
