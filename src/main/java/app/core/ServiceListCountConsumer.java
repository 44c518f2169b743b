/*
 * Binds the presenter's view model to its view when the received count is positive. A count of 0
 * leaves the view unbound.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ServiceListCountConsumer implements Consumer {
    private final ProfileServiceListPresenter presenter;

    public ServiceListCountConsumer(ProfileServiceListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object count) {
        if(((Integer) count) > 0) {
            presenter.mView.bindViewModel(presenter.viewModel);
        }
    }
}
