/*
 * Shows residential bill details and then adds one more detail row, labelled with the localized
 * payment-method string, whenever the bill carries a payment method.
 */
package com.meldalio.oneapp.billing.components.billdetails.view;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

import app.core.ResourceIds;

public class BusinessBillDetailsActivity extends ResidentialBillDetailsActivity {

    @Override
    protected final void populateBill(DetailedBill detailedBill) {
        super.populateBill(detailedBill);
        if (detailedBill.getPaymentMethod() != null) {
            addDetailRow(mLanguageService.getString(ResourceIds.Strings.paymentMethod),
                         detailedBill.getPaymentMethod().getName());
        }
    }
}
