package com.meldalio.oneapp.coreinterface.data;

/**
 * What a payment method sent to the payment backend is (a card, a loyalty account).
 */
public interface IPaymentMethodRequest {
}
