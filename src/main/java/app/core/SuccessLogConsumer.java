/*
 * Stateless success handler shared through INSTANCE that logs the string form of the readiness
 * Task; the readiness value itself goes to the ready callback.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import io.reactivex.functions.Consumer;

final class SuccessLogConsumer implements Consumer {
    public static final SuccessLogConsumer INSTANCE = new SuccessLogConsumer();

    public SuccessLogConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.debug("Success : " + String.valueOf((Task) obj));
    }
}
