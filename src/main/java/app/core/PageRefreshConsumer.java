/*
 * A Consumer that ignores the value it receives and calls the static
 * TopUpLandingPresenter.access$5800 on its held presenter for each emission.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PageRefreshConsumer implements Consumer {
    private final TopUpLandingPresenter presenter;

    public PageRefreshConsumer(TopUpLandingPresenter topUpLandingPresenter) {
        this.presenter = topUpLandingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        TopUpLandingPresenter.access$5800(this.presenter);
    }
}
