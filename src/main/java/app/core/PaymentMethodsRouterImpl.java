/*
 * Router for the payment-methods screen; it only passes the context on to BaseRouter.
 */
package app.core;

import android.content.Context;

public final class PaymentMethodsRouterImpl extends BaseRouter implements PaymentMethodsContract.RouterContract {

    public PaymentMethodsRouterImpl(Context context) {
        super(context);
    }

}
