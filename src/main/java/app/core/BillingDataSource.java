package app.core;

import android.content.Context;

/** The billing screens a bill card leads to, opened from the card's context. */
public class BillingDataSource {
    private final Context context;
    private final BillingBuilder builder;

    public BillingDataSource(Context context, BillingBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    public void openBillDetails(String billId) {
        builder.openBillDetails(context, billId);
    }
}
