/*
 * RxJava Consumer that passes each emitted value, uncast, to EnterPinPresenter.access$5500 along
 * with the stored presenter.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class EnterPinStateConsumer implements Consumer {
    private final EnterPinPresenter owner;

    public EnterPinStateConsumer(EnterPinPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        EnterPinPresenter.access$5500(this.owner, obj);
    }
}
