package com.meldalio.oneapp.core.data.entity;

/**
 * The ways a bill, an order or a top-up can be paid.
 */
public enum PaymentMethodType {
    BANK_CARD,
    TOKENIZED_CARD,
    GOOGLE_PAY,
    PAY_BY_LINK,
    BANK_ACCOUNT_TRANSFER,
    DIGITAL_WALLET,
    EPS,
    MOBILE_ACCOUNT,
    FIXED_ACCOUNT,
    CASH_ON_DELIVERY,
    SCAN_CODE,
    POSTPAID,
    LOYALTY,
    VOUCHER;

    /**
     * The method as analytics and the auto-select pairs ("AutoSelectOn.Method") name it, by its
     * name().
     */
    public PaymentMethodType mapToAnalyticsPaymentMethod() {
        return this;
    }
}
