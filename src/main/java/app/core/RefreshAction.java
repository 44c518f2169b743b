/*
 * Runnable that calls refresh on the presenter's interactor; getDataStream uses it as the retry
 * action.
 */
package app.core;

final class RefreshAction implements Runnable {
    private final RecurrenceDeletePresenter presenter;

    public RefreshAction(RecurrenceDeletePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.mInteractor.refresh();
    }
}
