/*
 * Forwards each Integer status code from an RxJava stream to
 * TariffChangeConfirmationPresenter.handleStatusCode with its owning presenter; a non-Integer
 * value fails the cast.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class TariffChangeStatusCodeConsumer implements Consumer {

    private final TariffChangeConfirmationPresenter owner;

    public TariffChangeStatusCodeConsumer(TariffChangeConfirmationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        TariffChangeConfirmationPresenter.handleStatusCode(owner, (Integer) obj);
    }
}
