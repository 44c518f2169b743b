/*
 * Each click calls the static PaymentFeedbackErrorActivity.returnToOverview with the activity
 * captured at construction, so the listener keeps that activity referenced for as long as a view
 * holds the listener.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;

/**
 * The back button of the payment error feedback screen.
 */
public final class ReturnToOverviewClickListener implements View.OnClickListener {

    private final PaymentFeedbackErrorActivity activity;

    public ReturnToOverviewClickListener(PaymentFeedbackErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PaymentFeedbackErrorActivity.returnToOverview(activity);
    }
}
