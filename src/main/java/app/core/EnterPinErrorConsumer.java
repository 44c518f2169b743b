/*
 * RxJava Consumer for error callbacks: it casts the value to Throwable and passes it, with the
 * stored presenter, to EnterPinPresenter.access$5800.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class EnterPinErrorConsumer implements Consumer {
    private final EnterPinPresenter owner;

    public EnterPinErrorConsumer(EnterPinPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        EnterPinPresenter.access$5800(this.owner, (Throwable) obj);
    }
}
