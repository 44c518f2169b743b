/*
 * Sends throwables to Logger.error, either through two equivalent static helpers or as an RxJava
 * Consumer.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    /** Logs the throwable. */
    public static void logError(Throwable throwable) {
        Logger.error(throwable);
    }

    /** Logs the throwable. */
    public static void log(Throwable throwable) {
        Logger.error(throwable);
    }

    /**
     * Any item that is not a Throwable fails the cast with ClassCastException.
     */
    @Override
    public final void accept(Object param1) {
        Logger.error((Throwable) param1);
    }
}
