package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

/** An unsettled bill's row of a billing account's balance; a tap opens the bill. */
public class UnsettledBillItem extends ListItem<DetailedBill> {

    public UnsettledBillItem(DetailedBill bill) {
        super(bill, true);
        setViewType(R.layout.billing_item);
        setClickable(true);
    }
}
