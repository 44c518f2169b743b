/*
 * RxJava Consumer that ignores the emitted item and closes the presenter's view. onCreate
 * subscribes it to the view's callbacks stream.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ViewCloseConsumer implements Consumer {
    private final TariffChangePresenter presenter;
    public ViewCloseConsumer(TariffChangePresenter tariffChangePresenter) {
        this.presenter = tariffChangePresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.mView.closeView();
    }
}
