/*
 * Stateless RxJava error consumer shared through INSTANCE. It casts each error to Throwable and
 * logs it, and it is used for the methods subscription in the interactor.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class MethodsErrorConsumer implements Consumer {
    public static final MethodsErrorConsumer INSTANCE = new MethodsErrorConsumer();

    public MethodsErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.log((Throwable) obj);
    }
}
