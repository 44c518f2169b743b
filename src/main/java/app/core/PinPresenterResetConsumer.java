/*
 * Error side-effect for ServicePinVerifier: it only ends the progress state, and the error itself
 * still continues down the stream.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PinPresenterResetConsumer implements Consumer<Throwable> {

    private final ServicePinVerifier verifier;

    public PinPresenterResetConsumer(ServicePinVerifier verifier) {
        this.verifier = verifier;
    }

    @Override
    public void accept(Throwable throwable) {
        verifier.mPresenter.hideProgress();
    }
}
