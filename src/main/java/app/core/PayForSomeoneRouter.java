package app.core;

import android.app.Activity;
import android.content.Context;

import com.meldalio.oneapp.billing.data.entity.bill.PaymentType;
import com.meldalio.oneapp.core.data.entity.Money;

/**
 * The identification screen's way on: the amount screen for the identifier (with its bill's
 * amount due, when the bill was looked up), or back.
 */
public final class PayForSomeoneRouter extends BaseRouter implements PayForSomeoneContract.PayForSomeoneActionView {

    private final BillingBuilder billingBuilder;
    private final BillingIdentificationMethod method;

    public PayForSomeoneRouter(Context context, BillingBuilder billingBuilder, BillingIdentificationMethod method) {
        super(context);
        this.billingBuilder = billingBuilder;
        this.method = method;
    }

    @Override
    public void openPayment(PaymentType paymentType, String identifier, Money amount) {
        billingBuilder.openBillAmount(mContext, method, identifier, amount);
    }

    @Override
    public void navigateBack() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }
}
