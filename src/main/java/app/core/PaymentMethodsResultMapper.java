/*
 * RxJava mapping function that casts each value to ApiResponse. It returns what
 * PaymentMethodsPresenter.unwrapResponse yields for that value and the captured presenter.
 */
package app.core;

import io.reactivex.functions.Function;

final class PaymentMethodsResultMapper implements Function {
    private final PaymentMethodsPresenter presenter;

    public PaymentMethodsResultMapper(PaymentMethodsPresenter paymentMethodsPresenter) {
        this.presenter = paymentMethodsPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return PaymentMethodsPresenter.unwrapResponse(this.presenter, (ApiResponse) obj);
    }
}
