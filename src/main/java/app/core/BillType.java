package app.core;

/**
 * What a payable bill stands for: a bill of the account, or an amount paid by phone number
 * (MSISDN) or by payment slip barcode.
 */
public enum BillType {
    BILL,
    MSISDN,
    BARCODE
}
