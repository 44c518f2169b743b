/*
 * Router for the top-up payment screen. openTermsPage reads the terms-of-payment URL from the
 * payment settings at call time and opens it through BaseRouter's openUrl.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

public final class TopupPaymentRouterImpl extends BaseRouter implements TopupPaymentContract.TopupPaymentRouter {
    IPaymentSettings paymentSettings;

    public TopupPaymentRouterImpl(Context context, IPaymentSettings iPaymentSettings) {
        super(context);
        this.paymentSettings = iPaymentSettings;
    }

    @Override
    public final void openTermsPage() {
        openUrl(this.paymentSettings.getTopupTermsOfPaymentUrl());
    }
}
