/*
 * Stateless RxJava mapping function shared through INSTANCE. It turns each list into the result of
 * PaymentMethodsPresenter.convertList.
 */
package app.core;

import io.reactivex.functions.Function;

import java.util.List;

final class PaymentMethodsMapper implements Function {
    public static final PaymentMethodsMapper INSTANCE = new PaymentMethodsMapper();

    public PaymentMethodsMapper() {
    }

    @Override
    public final Object apply(Object it) {
        return PaymentMethodsPresenter.convertList((List) it);
    }
}
