package app.core;

import com.meldalio.oneapp.billing.data.entity.BalanceAccountResponse;

/** The settled bills of one bill cycle, one card of a billing account's balance. */
public class SettledBillItem extends ListItem<BalanceAccountResponse.SettledBill> {

    public SettledBillItem(BalanceAccountResponse.SettledBill settledBill) {
        super(settledBill, true);
        setViewType(R.layout.settled_billing_item);
    }
}
