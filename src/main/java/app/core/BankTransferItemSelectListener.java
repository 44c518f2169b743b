/*
 * Click listener that routes every click to the static onItemSelect handler of the bank-transfer
 * fragment it was constructed with. The view argument is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment;

public final class BankTransferItemSelectListener implements View.OnClickListener {
    private final BankTransferPaymentItemFragment fragment;

    public BankTransferItemSelectListener(BankTransferPaymentItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BankTransferPaymentItemFragment.onItemSelect(this.fragment);
    }
}
