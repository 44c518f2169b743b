/*
 * RxJava consumer that ignores the emitted item's value and, for each item, calls
 * ServiceDetailPresenter.access$5400 with its presenter.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class RefreshResultConsumer implements Consumer {

    private final ServiceDetailPresenter presenter;

    public RefreshResultConsumer(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void accept(Object object) {
        ServiceDetailPresenter.access$5400(presenter);
    }
}
