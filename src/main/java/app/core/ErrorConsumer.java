/*
 * Error callback of the campaign-action chain; it casts the value to Throwable and passes it to
 * showError on the interactor's current presenter.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {
    private final BaseBannerInteractor interactor;

    public ErrorConsumer(final BaseBannerInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(final Object t) {
        ((BannerContract.Presenter) this.interactor.mPresenter).showError((Throwable) t);
    }
}
