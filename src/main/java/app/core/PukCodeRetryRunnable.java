/*
 * Retry action handed to the PUK network error composer. Each run reads the product id, SIM
 * identifier and request type from the presenter again, then repeats the request through its
 * interactor.
 */
package app.core;

/**
 * Repeats the PUK code request of the given presenter.
 */
final class PukCodeRetryRunnable implements Runnable {
    private final RemoveSharedServicePresenter presenter;

    public PukCodeRetryRunnable(RemoveSharedServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.mInteractor.requestPukCode(presenter.product.getId(), presenter.product.getSimIdentifier(), presenter.mView.getRequestType());
    }
}
