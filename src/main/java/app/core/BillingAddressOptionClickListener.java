/*
 * Binds one AnalyticsEvent option to a click handler. A click calls
 * AddBillingAddressFragment.onOptionClicked with the fragment and the option captured at
 * construction, so each option view needs its own instance.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.addbillingaddress.fragment.AddBillingAddressFragment;

public final class BillingAddressOptionClickListener implements View.OnClickListener {

    private final AddBillingAddressFragment fragment;
    private final AnalyticsEvent option;

    public BillingAddressOptionClickListener(AddBillingAddressFragment fragment, AnalyticsEvent option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        AddBillingAddressFragment.onOptionClicked(fragment, option);
    }
}
