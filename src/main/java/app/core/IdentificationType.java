/*
 * Identification methods. Only BILLING_ACCOUNT_NUMBER gets its own entry view; the other types use
 * the phone entry.
 */
package app.core;

public enum IdentificationType {
    BARCODE_SCAN,
    MOBILE_NUMBER,
    BILLING_ACCOUNT_NUMBER
}
