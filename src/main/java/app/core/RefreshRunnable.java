package app.core;

/**
 * Defers presenter.refresh() until run() is called. The presenter stays referenced until then.
 */
final class RefreshRunnable implements Runnable {
    private final PayForSomeoneContract.PayForSomeonePresenter presenter;

    public RefreshRunnable(PayForSomeoneContract.PayForSomeonePresenter payForSomeonePresenter) {
        this.presenter = payForSomeonePresenter;
    }

    @Override
    public final void run() {
        presenter.refresh();
    }
}
