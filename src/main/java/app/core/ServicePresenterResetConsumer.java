/*
 * Error side-effect for BasePinPresenter's change stream: it only ends the progress state, without
 * showing a message or stopping the error.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ServicePresenterResetConsumer implements Consumer<Throwable> {

    private final BasePinPresenter pinPresenter;

    public ServicePresenterResetConsumer(BasePinPresenter presenter) {
        pinPresenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        pinPresenter.mPresenter.hideProgress();
    }
}
