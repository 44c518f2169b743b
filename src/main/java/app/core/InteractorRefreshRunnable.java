/*
 * Adapts a payment-methods interactor to Runnable so that run() calls its refresh(). The presenter
 * hands one to the network error composer for the methods stream.
 */
package app.core;

final class InteractorRefreshRunnable implements Runnable {
    private final PaymentMethodsContract.InteractorContract interactor;

    public InteractorRefreshRunnable(PaymentMethodsContract.InteractorContract interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        this.interactor.refresh();
    }
}
