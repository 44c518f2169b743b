/*
 * Connects a spinner row's view holder to its title text view and later releases that link. The
 * constructor looks up the required title view inside the row view, and unbind clears the holder's
 * field and may run only once for each binding.
 */
package com.meldalio.oneapp.payment.components.bankpayment.transfer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class BankTransferPaymentItemFragment$BankTransferSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BankTransferPaymentItemFragment.BankTransferSpinnerAdapter.ViewHolder target;

    public BankTransferPaymentItemFragment$BankTransferSpinnerAdapter$ViewHolder_ViewBinding(final BankTransferPaymentItemFragment.BankTransferSpinnerAdapter.ViewHolder target, final View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        BankTransferPaymentItemFragment.BankTransferSpinnerAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any second unbind call fail with the exception above.
        this.target = null;

        target.title = null;
    }
}
