/*
 * Error side-effect for the alternate PIN stream: it only ends the owning presenter's progress
 * state, shows no message and does not stop the error from continuing down the stream.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class AlternatePresenterResetConsumer implements Consumer<Throwable> {

    private final AlternatePinPresenter alternatePinPresenter;

    public AlternatePresenterResetConsumer(AlternatePinPresenter presenter) {
        alternatePinPresenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        alternatePinPresenter.mPresenter.hideProgress();
    }
}
