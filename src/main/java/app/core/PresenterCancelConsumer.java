/*
 * Error consumer for the channel update: it drops the error and calls onCancel on the interactor's
 * presenter.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PresenterCancelConsumer implements Consumer {

    private final NotificationChannelInteractorImpl interactor;

    public PresenterCancelConsumer(final NotificationChannelInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(final Object obj) {
        interactor.mPresenter.onCancel();
    }
}
