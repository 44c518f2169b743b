/*
 * Three constants naming how a billing account is identified.
 */
package app.core;

public enum BillingIdentificationMethod {
    BARCODE_SCAN,
    BILLING_ACCOUNT_NUMBER,
    MOBILE_PHONE_NUMBER
}
