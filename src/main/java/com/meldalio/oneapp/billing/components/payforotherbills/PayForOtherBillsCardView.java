package com.meldalio.oneapp.billing.components.payforotherbills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;

import app.core.BillingBuilder;
import app.core.BillingIdentificationMethod;
import app.core.R;

/**
 * The residential billing page's pay-for-other-bills card: one row per way the billing settings
 * allow to identify someone else's bill (the phone number always; the billing account number and
 * the barcode when their settings are there), each opening its identification screen.
 */
public class PayForOtherBillsCardView extends LinearLayout {

    public PayForOtherBillsCardView(Context context, BillingBuilder builder) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.billing_pay_for_other_bills_card, this, true);
        IBillingSettings.BillIdentificationMethods methods = builder.billingSettings.getBillIdentificationMethods();
        row(builder, R.id.pay_for_other_bills_phone_number, BillingIdentificationMethod.MOBILE_PHONE_NUMBER, true);
        row(builder, R.id.pay_for_other_bills_account_number, BillingIdentificationMethod.BILLING_ACCOUNT_NUMBER,
                methods != null && methods.getBillingAccountNumberSettings() != null);
        row(builder, R.id.pay_for_other_bills_barcode, BillingIdentificationMethod.BARCODE_SCAN,
                methods != null && methods.getBarcodeScanSettings() != null);
    }

    private void row(BillingBuilder builder, int id, BillingIdentificationMethod method, boolean shown) {
        View row = findViewById(id);
        row.setVisibility(shown ? VISIBLE : GONE);
        row.setOnClickListener(v -> builder.openPayForSomeone(getContext(), method));
    }
}
