/*
 * Receives the Boolean result of a PIN change submitted by BasePinPresenter. It ends the progress
 * state first, then reports true as accepted and false as a PIN error.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PinResultConsumer implements Consumer<Boolean> {

    private final BasePinPresenter pinPresenter;

    public PinResultConsumer(BasePinPresenter presenter) {
        pinPresenter = presenter;
    }

    @Override
    public final void accept(Boolean verified) {
        pinPresenter.mPresenter.hideProgress();
        if (verified) {
            pinPresenter.mPresenter.onPinAccepted();
        } else {
            pinPresenter.mPresenter.showPinErrorMessage();
        }
    }
}
