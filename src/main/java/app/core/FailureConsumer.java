/*
 * Error handler for the wallet readiness stream: it logs the failure and reports the wallet as not
 * ready by calling setReady(FALSE) on the interactor's mPresenter.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class FailureConsumer implements Consumer {
    private final WalletPaymentPresenter presenter;

    public FailureConsumer(WalletPaymentPresenter walletPaymentPresenter) {
        this.presenter = walletPaymentPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Logger.debug("Success : " + false);
        Logger.error(error);
        this.presenter.mPresenter.setReady(Boolean.FALSE);
    }
}
