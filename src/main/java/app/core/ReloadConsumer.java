package app.core;

import app.core.mvg;

/**
 * The emitted value is ignored. Any emission triggers a reload of the presenter.
 */
final class ReloadConsumer implements mvg {
    private final PayForSomeoneEntryPresenter presenter;

    public ReloadConsumer(PayForSomeoneEntryPresenter payForSomeoneEntryPresenter) {
        this.presenter = payForSomeoneEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        PayForSomeoneEntryPresenter.reload(presenter);
    }
}
