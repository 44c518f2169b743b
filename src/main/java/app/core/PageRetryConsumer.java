/*
 * A Consumer that discards each emitted value and calls the static
 * TopUpLandingPresenter.access$6200 on the presenter held since construction.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PageRetryConsumer implements Consumer {
    private final TopUpLandingPresenter presenter;

    public PageRetryConsumer(TopUpLandingPresenter topUpLandingPresenter) {
        this.presenter = topUpLandingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        TopUpLandingPresenter.access$6200(this.presenter);
    }
}
