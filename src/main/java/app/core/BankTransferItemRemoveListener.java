/*
 * Click listener that passes each click on a bank-transfer item to the static onItemRemove handler
 * of its captured fragment, ignoring the view argument.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment;

public final class BankTransferItemRemoveListener implements View.OnClickListener {
    private final BankTransferPaymentItemFragment fragment;

    public BankTransferItemRemoveListener(BankTransferPaymentItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BankTransferPaymentItemFragment.onItemRemove(this.fragment);
    }
}
