package com.meldalio.oneapp.billing.components.itemizedbill.exception;

/** The backend refused the one-time password of an itemized bill download; the message says why. */
public class BillOtpVerifyException extends RuntimeException {
    public BillOtpVerifyException(String message) {
        super(message);
    }
}
