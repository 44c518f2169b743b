/*
 * Callable that creates a new Throwable, with no message or cause, on every call.
 */
package app.core;

import java.util.concurrent.Callable;

final class ThrowableFactory implements Callable {
    public static final ThrowableFactory INSTANCE = new ThrowableFactory();

    public ThrowableFactory() {
    }

    @Override
    public final Object call() {
        return new Throwable();
    }
}
