/*
 * RxJava Consumer that ignores the emitted value and passes only its stored presenter to
 * EnterPinPresenter.access$5300.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class EnterPinSuccessConsumer implements Consumer {
    private final EnterPinPresenter owner;

    public EnterPinSuccessConsumer(EnterPinPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        EnterPinPresenter.access$5300(this.owner);
    }
}
