/*
 * Receives the Boolean outcome of an alternate PIN submission and ends the owning presenter's
 * progress state first. It then reports acceptance on true or shows the PIN error on false.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class AlternatePinResultConsumer implements Consumer<Boolean> {

    private final AlternatePinPresenter alternatePinPresenter;

    public AlternatePinResultConsumer(AlternatePinPresenter presenter) {
        alternatePinPresenter = presenter;
    }

    @Override
    public final void accept(Boolean aBoolean) {
        alternatePinPresenter.mPresenter.hideProgress();
        if (aBoolean) {
            alternatePinPresenter.mPresenter.onPinAccepted();
        } else {
            alternatePinPresenter.mPresenter.showPinErrorMessage();
        }
    }
}
