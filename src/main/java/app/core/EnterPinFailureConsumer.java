/*
 * RxJava Consumer for error callbacks: it casts the value to Throwable and passes it, with the
 * stored presenter, to EnterPinPresenter.access$6200.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class EnterPinFailureConsumer implements Consumer {
    private final EnterPinPresenter owner;

    public EnterPinFailureConsumer(EnterPinPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        EnterPinPresenter.access$6200(this.owner, (Throwable) obj);
    }
}
