package app.core;

/**
 * The screen that hosts a payment step (the card's 3-D Secure lookup, the billing address form).
 */
public interface PaymentStepHost {
}
