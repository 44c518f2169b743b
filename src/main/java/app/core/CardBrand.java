package app.core;

/**
 * The brand of a bank card, as shown beside its digits.
 */
public enum CardBrand {
    VISA,
    MASTERCARD,
    MAESTRO,
    UNKNOWN
}
