/*
 * Runnable given to the error composer as its retry action; running it calls retryBillingCycles on
 * the presenter again.
 */
package app.core;

final class RetryBillingCyclesAction implements Runnable {
    private final CallListPresenter presenter;

    public RetryBillingCyclesAction(CallListPresenter callListPresenter) {
        this.presenter = callListPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.presenter.retryBillingCycles();
    }
}
