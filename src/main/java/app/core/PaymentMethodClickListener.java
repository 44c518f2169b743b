/*
 * Click handler bound to one payment method type: a click on the attached view calls
 * PaymentMethodSelectorView.selectIfNotBound with the selector and the type captured at
 * construction, ignoring which view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.payment.components.paymentmethodselector.PaymentMethodSelectorView;

public final class PaymentMethodClickListener implements View.OnClickListener {
    private final PaymentMethodSelectorView view;
    private final PaymentMethodType type;

    public PaymentMethodClickListener(PaymentMethodSelectorView paymentMethodSelectorView, PaymentMethodType paymentMethodType) {
        this.view = paymentMethodSelectorView;
        this.type = paymentMethodType;
    }

    @Override
    public final void onClick(View view) {
        PaymentMethodSelectorView.selectIfNotBound(this.view, this.type);
    }
}
