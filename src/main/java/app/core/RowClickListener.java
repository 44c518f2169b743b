/*
 * Holds the account choice screen, the row view and the account it shows, all fixed at
 * construction, and on each click passes all three to the static
 * SelectBillingAccountActivity.onRowClicked; the clicked view is ignored, so the row passed is the
 * one given here.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.selectbillingaccount.SelectBillingAccountActivity;
import com.meldalio.oneapp.billing.components.selectbillingaccount.elements.RadioButtonRowView;
import com.meldalio.oneapp.billing.data.entity.bill.BillingAccount;

/** An account's row of the account choice: selects the account. */
public final class RowClickListener implements View.OnClickListener {
    private final SelectBillingAccountActivity activity;
    private final RadioButtonRowView row;
    private final BillingAccount account;

    public RowClickListener(SelectBillingAccountActivity activity, RadioButtonRowView row, BillingAccount account) {
        this.activity = activity;
        this.row = row;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        SelectBillingAccountActivity.onRowClicked(activity, row, account);
    }
}
