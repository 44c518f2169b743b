/*
 * Click listener bound to one LoanCardParams: each click calls the static
 * AddBillingAddressActivity.onAddressClick with the captured activity and that address, ignoring
 * the clicked View.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;

public final class SaveAddressClickListener implements View.OnClickListener {

    private final AddBillingAddressActivity activity;
    private final LoanCardParams address;

    public SaveAddressClickListener(AddBillingAddressActivity activity, LoanCardParams address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        AddBillingAddressActivity.onAddressClick(this.activity, this.address);
    }
}
