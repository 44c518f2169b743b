package app.core;

import app.core.mvg;

/**
 * Ignores the emitted value; any emission just triggers the presenter call.
 */
final class RefreshResultConsumer implements mvg {

    private final ServiceDetailPresenter presenter;

    public RefreshResultConsumer(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void accept(Object object) {
        ServiceDetailPresenter.access$5400(presenter);
    }
}
