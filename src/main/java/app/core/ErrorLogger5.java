package app.core;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer that only logs; the shared INSTANCE can be reused.
 */
final class ErrorLogger5 implements Consumer<Throwable> {

    public static final ErrorLogger5 INSTANCE = new ErrorLogger5();

    public ErrorLogger5() {}

    @Override
    public void accept(Throwable t) {
        Logger.error(t);
    }
}
