package app.core;

/**
 * Defers refresh() until run() is called: the presenter's (PayForSomeone), or, as the retry action
 * of the network error handling, the service addon interactor's. The target stays referenced until
 * then.
 */
final class RefreshRunnable implements Runnable {
    private final PayForSomeoneContract.PayForSomeonePresenter presenter;
    private final ServiceAddonContract.ServiceAddonInteractor interactor;

    public RefreshRunnable(PayForSomeoneContract.PayForSomeonePresenter payForSomeonePresenter) {
        this.presenter = payForSomeonePresenter;
        this.interactor = null;
    }

    public RefreshRunnable(ServiceAddonContract.ServiceAddonInteractor interactor) {
        this.presenter = null;
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        if (interactor != null) {
            interactor.refresh();
        } else {
            presenter.refresh();
        }
    }
}
