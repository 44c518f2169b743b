/*
 * Click listener that hands the activity captured at construction to the static
 * AddBillingAddressActivity.onCloseClick on each click; the clicked View is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;

public final class ActivityCloseClickListener implements View.OnClickListener {

    private final AddBillingAddressActivity activity;

    public ActivityCloseClickListener(AddBillingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddBillingAddressActivity.onCloseClick(this.activity);
    }
}
