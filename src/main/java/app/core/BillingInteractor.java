package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

/** What a bill card does with a tapped bill: it opens the bill's details. */
public class BillingInteractor {

    public void openBill(BillingDataSource dataSource, DetailedBill bill) {
        dataSource.openBillDetails(bill.getId());
    }
}
