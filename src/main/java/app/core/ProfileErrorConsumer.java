/*
 * Error handler for the profile subscription: casts the received object to Throwable and passes it
 * to the view's showError callback.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ProfileErrorConsumer implements Consumer {

    private final BillSeparatorWidgetPresenterImpl presenter;

    public ProfileErrorConsumer(BillSeparatorWidgetPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object error) {
        presenter.mPresenter.showError((Throwable) error);
    }
}
