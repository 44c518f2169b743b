/*
 * Each click opens the details screen of the paid bill this listener was built with. The billing
 * builder comes from the service locator's component, and the screen starts from the clicked
 * view's context.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.data.entity.bill.PaidBill;

/** Opens the details of a paid bill's row. */
public class BillHistoryClickListener implements View.OnClickListener {

    private final BaseListAdapter adapter;
    private final PaidBill bill;

    public BillHistoryClickListener(BaseListAdapter adapter, PaidBill bill) {
        this.adapter = adapter;
        this.bill = bill;
    }

    @Override
    public void onClick(View view) {
        ((BillingViewInjector) ServiceLocator.getComponent()).getBillingBuilder().openBillDetails(view.getContext(), bill.getId());
    }
}
