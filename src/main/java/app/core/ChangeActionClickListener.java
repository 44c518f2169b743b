package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.paybylinkemailcard.PayByLinkEmailCardView;

/**
 * The change action of the pay-by-link card: the host lets the payer edit the address again.
 */
public final class ChangeActionClickListener implements View.OnClickListener {

    private final PayByLinkEmailCardView view;

    public ChangeActionClickListener(PayByLinkEmailCardView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PayByLinkEmailCardView.notifyPaymentCardChangeClick(view);
    }
}
