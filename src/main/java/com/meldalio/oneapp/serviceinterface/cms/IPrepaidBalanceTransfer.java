/*
 * Exposes the CMS values of the prepaid transfer: a currency code, a switch for fractional credit
 * amounts, and min/max limits as doubles for credits, data, SMS and voice.
 */
package com.meldalio.oneapp.serviceinterface.cms;

/** The CMS limits of the prepaid balance transfer. */
public interface IPrepaidBalanceTransfer {
    String getCurrencyCode();

    boolean isEnabledFractionalCreditsTransfer();

    double getMaxCreditsTransferLimit();

    double getMinCreditsTransferLimit();

    double getMaxDataTransferLimit();

    double getMinDataTransferLimit();

    double getMaxSmsTransferLimit();

    double getMinSmsTransferLimit();

    double getMaxVoiceTransferLimit();

    double getMinVoiceTransferLimit();
}
