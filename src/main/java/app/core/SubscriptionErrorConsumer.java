/*
 * Used as the doOnError side effect on the profile stream: casts the error to Throwable and
 * reports it through the view's showError callback.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class SubscriptionErrorConsumer implements Consumer {

    private final BillSeparatorWidgetPresenterImpl presenter;

    public SubscriptionErrorConsumer(BillSeparatorWidgetPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object streamDataWithMeta) {
        presenter.mPresenter.showError((Throwable) streamDataWithMeta);
    }
}
