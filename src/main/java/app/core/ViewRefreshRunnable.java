/*
 * Runnable that calls updateView() on its ServiceDetailPresenter, once per run.
 */
package app.core;

final class ViewRefreshRunnable implements Runnable {

    private final ServiceDetailPresenter presenter;

    public ViewRefreshRunnable(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void run() {
        presenter.updateView();
    }

}
