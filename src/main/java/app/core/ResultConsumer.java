package app.core;

import io.reactivex.functions.Consumer;

final class ResultConsumer implements Consumer {
    private final RetryablePresenter presenter;

    public ResultConsumer(RetryablePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // Compares by reference, not equals. The view finishes unless the emitted object is its
        // own request id (the identifier it was opened with).
        if (((MvpContract.ContractView) presenter.mView).getHost() != obj)
            ((MvpContract.ContractView) presenter.mView).finish();
    }
}
