/*
 * Routes the payment-method list view's requests to screens through the context and fragment
 * callback from BaseRouter. showPaymentMethods opens a bottom sheet of the given methods,
 * hideLoading starts the feedback-error activity for a result, and showLoading starts the payment
 * screen.
 */
package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;

import java.util.ArrayList;

public final class PaymentRouter extends BaseRouter implements BillingAddressContract.PaymentMethodListView {

    protected final PaymentIntentFactory intentFactory;

    public PaymentRouter(Context context, PaymentIntentFactory intentFactory) {
        super(context);
        this.intentFactory = intentFactory;
    }

    @Override
    public final void showPaymentMethods(ArrayList<PaymentMethodDetails> paymentMethodsList) {
        // Unlike FullBottomSheetRouter, this goes through openBottomSheetFragment rather than
        // openFullBottomSheetFragment.
        mFragmentCallback.openBottomSheetFragment(PaymentIntentFactory.createPaymentMethodsSheet(paymentMethodsList));
    }

    @Override
    public final void hideLoading() {
        Intent feedbackErrorIntent = PaymentIntentFactory.createFeedbackErrorIntent(mContext);
        // The extra is set to true before launch so the error activity can read it. The cast below
        // requires mContext to be a BaseActivity. The result returns with request code 31.
        feedbackErrorIntent.putExtra(PaymentFeedbackErrorActivity.THREE_DS_SHOULD_ONE_STEP_BACK_EXTRA, true);

        ((BaseActivity) mContext).startActivityForResult(feedbackErrorIntent, 31);
    }

    @Override
    public final void showLoading() {
        mContext.startActivity(PaymentIntentFactory.createPaymentScreenIntent(mContext));
    }
}
