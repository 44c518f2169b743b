/*
 * Turns navigation requests into fragment and activity launches, using the context and fragment
 * callback kept by BaseRouter. The given payment methods go into a full bottom sheet built by
 * PaymentIntentFactory. The feedback-error screen is started for a result, and the payment screen
 * is started plainly.
 */
package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;

import java.util.ArrayList;

public final class FullBottomSheetRouter extends BaseRouter implements PaymentContract.BottomSheetNavigation {

    protected final PaymentIntentFactory intentFactory;

    public FullBottomSheetRouter(Context context, PaymentIntentFactory intentFactory) {
        super(context);
        this.intentFactory = intentFactory;
    }

    @Override
    public final void openFullBottomSheet(ArrayList<PaymentMethodDetails> paymentMethodsList) {
        mFragmentCallback.openFullBottomSheetFragment(PaymentIntentFactory.createPaymentMethodsSheet(paymentMethodsList));
    }

    @Override
    public final void openFeedbackError() {
        Intent feedbackErrorIntent = PaymentIntentFactory.createFeedbackErrorIntent(mContext);
        // The extra is set to true before launch so the error activity can read it from its
        // intent. The cast below requires mContext to be a BaseActivity; any other Context throws
        // ClassCastException. The result comes back to that activity's onActivityResult with
        // request code 31.
        feedbackErrorIntent.putExtra(PaymentFeedbackErrorActivity.THREE_DS_SHOULD_ONE_STEP_BACK_EXTRA, true);

        ((BaseActivity) mContext).startActivityForResult(feedbackErrorIntent, 31);
    }

    @Override
    public final void openPaymentScreen() {
        mContext.startActivity(PaymentIntentFactory.createPaymentScreenIntent(mContext));
    }
}
