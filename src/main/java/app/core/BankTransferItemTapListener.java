/*
 * Click listener that calls the static onItemTap handler of its captured bank-transfer fragment on
 * each click, without reading the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment;

public final class BankTransferItemTapListener implements View.OnClickListener {
    private final BankTransferPaymentItemFragment fragment;

    public BankTransferItemTapListener(BankTransferPaymentItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BankTransferPaymentItemFragment.onItemTap(this.fragment);
    }
}
