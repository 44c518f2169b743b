package com.meldalio.oneapp.paymentinterface.cms;

/**
 * Hands out the current payment settings.
 */
public interface IPaymentSettingsProvider {

    IPaymentSettings getPaymentSettings();
}
