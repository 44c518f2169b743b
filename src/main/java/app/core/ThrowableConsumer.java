/*
 * RxJava consumer that casts each item to Throwable and passes it, with its owner controller, to
 * the static handleError; a non-Throwable item throws ClassCastException.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ThrowableConsumer implements Consumer {
    private final ConnectServiceLoginController owner;

    public ThrowableConsumer(ConnectServiceLoginController owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        ConnectServiceLoginController.handleError(this.owner, (Throwable) value);
    }
}
