/*
 * Router for the payment method selector that adds nothing beyond the Context-based BaseRouter.
 */
package app.core;

import android.content.Context;

public final class PaymentMethodRouterImpl extends BaseRouter implements PaymentMethodSelectorContract.PaymentMethodRouter {
    public PaymentMethodRouterImpl(Context context) {
        super(context);
    }
}
