/*
 * Forwards a click to the static UnpaidBillListItem.onDunningBillClicked with the list item and
 * unpaid bill bound at construction; the clicked view is ignored, so one listener serves one bill.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

/** The dunning notice of an unpaid bill: opens the bill. */
public final class DunningClickListener implements View.OnClickListener {
    private final UnpaidBillListItem item;
    private final UnpaidBill bill;

    public DunningClickListener(UnpaidBillListItem item, UnpaidBill bill) {
        this.item = item;
        this.bill = bill;
    }

    @Override
    public void onClick(View v) {
        UnpaidBillListItem.onDunningBillClicked(item, bill);
    }
}
