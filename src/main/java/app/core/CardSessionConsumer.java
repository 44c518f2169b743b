/*
 * Ignores the received response and only calls ThreeDsPresenter.onCardSession for the held
 * presenter. Any emission, whatever its content, triggers the same call.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class CardSessionConsumer implements Consumer {

    private final ThreeDsPresenter presenter;

    public CardSessionConsumer(ThreeDsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object responseApiResponse) {
        ThreeDsPresenter.onCardSession(presenter);
    }
}
