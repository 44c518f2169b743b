/*
 * Terminal error handler for ServicePinVerifier's verify stream: any failure ends the progress
 * state and then shows the PIN error message.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PinVerifyFailureConsumer implements Consumer<Throwable> {

    private final ServicePinVerifier verifier;

    public PinVerifyFailureConsumer(ServicePinVerifier verifier) {
        this.verifier = verifier;
    }

    @Override
    public final void accept(Throwable throwable) {
        verifier.mPresenter.hideProgress();
        verifier.mPresenter.showPinErrorMessage();
    }
}
