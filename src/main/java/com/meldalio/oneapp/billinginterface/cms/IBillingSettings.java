package com.meldalio.oneapp.billinginterface.cms;

import app.core.BillType;

import java.util.regex.Pattern;

/** The billing area's settings. */
public interface IBillingSettings {

    int getItemizedBillsListSize();

    boolean isItemizedBillsPDFAllowed();

    boolean isItemizedBillsCSVAllowed();

    String getBillDownloadOtpPattern();

    /** Whether e-bill activation tells when the e-mail given differs from the profile's. */
    boolean showEmailChangeLabel();

    String getBillingCurrencyCode();

    String getPayForSomeoneElseBarcodePatternForBill();

    String getPayForSomeoneElseBarcodePatternForAmount();

    boolean isAmountFetchForPayForSomeoneElseEnabled();

    BillIdentificationMethods getBillIdentificationMethods();

    /** How a bill to pay for someone else can be identified. */
    interface BillIdentificationMethods {

        BillIdentifierSettings getBillingAccountNumberSettings();

        BillIdentifierSettings getBarcodeScanSettings();
    }

    interface BillIdentifierSettings {

        Pattern getBillIdentifierInputPattern();

        BillType getBillType();
    }
}
