package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.billingAccountDetail.BillingAccountActivity;
import com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.SettledBillingItemView;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

/**
 * A bill's row of a billing account's balance: an unsettled bill's row (of the screen's list
 * adapter) or a settled bill's row (of its cycle's card) opens the bill's details.
 */
public final class BillItemClickListener implements View.OnClickListener {
    private final BillingAccountActivity.BillingAdapter adapter;
    private final SettledBillingItemView settledView;
    private final DetailedBill bill;

    public BillItemClickListener(BillingAccountActivity.BillingAdapter adapter, DetailedBill bill) {
        this.adapter = adapter;
        this.settledView = null;
        this.bill = bill;
    }

    public BillItemClickListener(SettledBillingItemView settledView, DetailedBill bill) {
        this.adapter = null;
        this.settledView = settledView;
        this.bill = bill;
    }

    @Override
    public void onClick(View v) {
        if (settledView != null) {
            SettledBillingItemView.onBillSelected(settledView, bill);
        } else {
            BillingAccountActivity activity = (BillingAccountActivity) adapter.context;
            activity.mBuilder.openBillDetails(activity, bill.getId());
        }
    }
}
