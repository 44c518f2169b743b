/*
 * Captures three strings and, when run, passes them unchanged to the presenter interactor's
 * updateService, so a failed update can be repeated with the same arguments.
 * SecondNumberPresenter.showError builds it as its retry action.
 */
package app.core;

/* package */ final class PendingChangeRunnable implements Runnable {

    private final SecondNumberPresenter presenter;
    private final String primary;
    private final String secondary;
    private final String tertiary;

    public PendingChangeRunnable(SecondNumberPresenter presenter, String primary, String secondary, String tertiary) {
        this.presenter = presenter;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public void run() {
        presenter.mInteractor.updateService(primary, secondary, tertiary);
    }

}
