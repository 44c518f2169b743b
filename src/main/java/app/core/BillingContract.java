package app.core;

import android.content.Context;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

/** A card of bills (a settled bill cycle) whose rows open their bill. */
public interface BillingContract {

    interface BillingViewListener {
        Context getViewContext();
    }

    interface BillingPresenter {
        void onBillClick(DetailedBill bill);
    }
}
