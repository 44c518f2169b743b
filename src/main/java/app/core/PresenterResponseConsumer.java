/*
 * Casts the received value to a raw ApiResponse and hands it to the view's onThreeDsResponse.
 * PaymentPresenterImpl.determineThreeDs subscribes it as its first callback.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PresenterResponseConsumer implements Consumer {

    private final PaymentPresenterImpl presenter;

    public PresenterResponseConsumer(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object responseApiResponse) {
        presenter.mPresenter.onThreeDsResponse((ApiResponse) responseApiResponse);
    }
}
