/*
 * RxJava Consumer that ignores the emitted value and passes only its stored presenter to
 * EnterPinPresenter.access$6400.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class EnterPinCompleteConsumer implements Consumer {
    private final EnterPinPresenter owner;

    public EnterPinCompleteConsumer(EnterPinPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        EnterPinPresenter.access$6400(this.owner);
    }
}
