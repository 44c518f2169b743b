/*
 * Binds one LoanCardParams item to a click handler. A click calls
 * AddBillingAddressFragment.onItemClicked with the fragment and the item captured at construction,
 * so each clickable entry needs its own instance.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.addbillingaddress.fragment.AddBillingAddressFragment;

public final class BillingAddressItemClickListener implements View.OnClickListener {

    private final AddBillingAddressFragment fragment;
    private final LoanCardParams item;

    public BillingAddressItemClickListener(AddBillingAddressFragment fragment, LoanCardParams item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        AddBillingAddressFragment.onItemClicked(fragment, item);
    }
}
