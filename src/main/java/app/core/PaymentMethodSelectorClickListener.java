/*
 * Click handler that calls PaymentMethodSelectorView.notifyCardChangeClick with the selector
 * captured at construction on each click of the attached view. The clicked view argument is
 * ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.paymentmethodselector.PaymentMethodSelectorView;

public final class PaymentMethodSelectorClickListener implements View.OnClickListener {
    private final PaymentMethodSelectorView view;

    public PaymentMethodSelectorClickListener(PaymentMethodSelectorView paymentMethodSelectorView) {
        this.view = paymentMethodSelectorView;
    }

    @Override
    public final void onClick(View view) {
        PaymentMethodSelectorView.notifyCardChangeClick(this.view);
    }
}
