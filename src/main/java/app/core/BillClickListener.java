/*
 * A click listener tied to one unpaid-bill row and its bill. Each click hands both the row and the
 * bill to UnpaidBillListItem.onBillClicked, which does the work.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

/** An unpaid bill's row: opens the bill. */
public final class BillClickListener implements View.OnClickListener {
    private final UnpaidBillListItem item;
    private final UnpaidBill bill;

    public BillClickListener(UnpaidBillListItem item, UnpaidBill bill) {
        this.item = item;
        this.bill = bill;
    }

    @Override
    public void onClick(View v) {
        UnpaidBillListItem.onBillClicked(item, bill);
    }
}
