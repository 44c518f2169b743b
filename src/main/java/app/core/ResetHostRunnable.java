/*
 * Runs as the profile error composer's callback. It marks the landing presenter DONE, notifies
 * state listeners, then calls the interactor's no-argument refresh.
 */
package app.core;

final class ResetHostRunnable implements Runnable {

    private final LandingServicesPresenter presenter;

    public ResetHostRunnable(LandingServicesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.state = LoadableState.State.DONE;
        presenter.lifecycleListener.notifyStateChanged();
        presenter.mInteractor.refresh();
    }
}
