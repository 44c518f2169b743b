/*
 * Looks up the back button in the given view tree when constructed and stores it in the activity's
 * mBackButton field, then clears that field again on unbind. Construction fails if the layout has
 * no view with that id or the view is not an AppButton.
 */
package com.meldalio.oneapp.payment.components.paymentfeedbackerror;

import android.view.View;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class PaymentFeedbackErrorActivity_ViewBinding implements Unbinder {
    private PaymentFeedbackErrorActivity target;

    public PaymentFeedbackErrorActivity_ViewBinding(PaymentFeedbackErrorActivity paymentFeedbackErrorActivity, View view) {
        this.target = paymentFeedbackErrorActivity;
        paymentFeedbackErrorActivity.mBackButton = Utils.findRequiredViewAsType(view, R.id.payment__back_button, "field 'mBackButton'", AppButton.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PaymentFeedbackErrorActivity paymentFeedbackErrorActivity = this.target;
        if (paymentFeedbackErrorActivity != null) {
            this.target = null;
            paymentFeedbackErrorActivity.mBackButton = null;
            return;
        }
        // A second unbind finds target already null and throws rather than clearing twice.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
