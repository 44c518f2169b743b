/*
 * Ignores the emitted item and calls PayForSomeoneEntryPresenter.reload with the presenter it was
 * built with, so every emission triggers a reload.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ReloadConsumer implements Consumer {
    private final PayForSomeoneEntryPresenter presenter;

    public ReloadConsumer(PayForSomeoneEntryPresenter payForSomeoneEntryPresenter) {
        this.presenter = payForSomeoneEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        PayForSomeoneEntryPresenter.reload(presenter);
    }
}
