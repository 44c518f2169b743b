/*
 * Passes each error it receives to Logger.error as an RxJava error consumer; INSTANCE holds a
 * ready shared one.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class RecurringDetailsCloseErrorLogger implements Consumer<Throwable> {

    public static final RecurringDetailsCloseErrorLogger INSTANCE = new RecurringDetailsCloseErrorLogger();

    public RecurringDetailsCloseErrorLogger() {}

    @Override
    public void accept(Throwable t) {
        Logger.error(t);
    }
}
