package app.core;

/**
 * What a payable bill stands for: a bill of the account, an amount paid by phone number (MSISDN)
 * or by payment slip barcode, a billing account's amount, or a device's remaining instalments.
 */
public enum BillType {
    BILL,
    MSISDN,
    BARCODE,
    ACCOUNT,
    DEVICEEMI
}
