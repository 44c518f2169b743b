/*
 * Click listener that forwards each click to the static AddBillingAddressActivity.onCancelClick
 * with the activity captured at construction; the clicked View is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;

public final class ActivityCancelClickListener implements View.OnClickListener {

    private final AddBillingAddressActivity activity;

    public ActivityCancelClickListener(AddBillingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddBillingAddressActivity.onCancelClick(this.activity);
    }
}
