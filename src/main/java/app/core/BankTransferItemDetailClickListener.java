/*
 * Click listener that captures a fragment plus a title and subtitle when it is built. On each
 * click it hands all three to the fragment's static onDetailClick handler.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment;

public final class BankTransferItemDetailClickListener implements View.OnClickListener {
    private final BankTransferPaymentItemFragment fragment;

    private final CharSequence title;

    private final CharSequence subtitle;

    public BankTransferItemDetailClickListener(BankTransferPaymentItemFragment fragment, CharSequence string1, CharSequence string2) {
        this.fragment = fragment;
        this.title = string1;
        this.subtitle = string2;
    }

    @Override
    public final void onClick(View view) {
        // Only the values captured at construction are passed on; the clicked view itself is not
        // read.
        BankTransferPaymentItemFragment.onDetailClick(this.fragment, this.title, this.subtitle);
    }
}
