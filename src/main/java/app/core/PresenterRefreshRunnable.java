/*
 * Runnable that calls refresh on the presenter's interactor; the presenter hands one to
 * NetworkErrorComposerFactory.create when it builds the details stream composer.
 */
package app.core;

final class PresenterRefreshRunnable implements Runnable {

    private final RecurringDetailsPresenter presenter;

    public PresenterRefreshRunnable(RecurringDetailsPresenter recurringDetailsPresenter) {
        this.presenter = recurringDetailsPresenter;
    }

    @Override
    public void run() {
        presenter.mInteractor.refresh();
    }
}
