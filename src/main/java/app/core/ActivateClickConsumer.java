/*
 * Consumer that opens the activation screen on the presenter's view for any value it receives;
 * ActivateAddonPresenter subscribes it to true form validity changes.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ActivateClickConsumer implements Consumer {
    private final ActivateAddonPresenter presenter;

    public ActivateClickConsumer(ActivateAddonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.mView.showActivationScreen();
    }
}
