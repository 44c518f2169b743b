/*
 * Forwards a click on any view it is set on to AddBillingAddressFragment.onDeleteClicked for the
 * fragment given at construction. The clicked view itself is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.addbillingaddress.fragment.AddBillingAddressFragment;

public final class BillingAddressDeleteClickListener implements View.OnClickListener {

    private final AddBillingAddressFragment fragment;

    public BillingAddressDeleteClickListener(AddBillingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AddBillingAddressFragment.onDeleteClicked(fragment);
    }
}
