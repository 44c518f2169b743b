package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.PaidBill;

/** A paid bill's row; the bills history presenter makes its view (PaidBillListItemView). */
public class PaidBillItem extends ListItem<PaidBill> {

    public PaidBillItem(PaidBill bill) {
        super(bill, true);
        setViewType(BillingScreenResourceIds.Layouts.presenterViewType);
    }
}
