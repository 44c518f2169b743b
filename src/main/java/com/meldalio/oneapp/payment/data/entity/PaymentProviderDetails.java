package com.meldalio.oneapp.payment.data.entity;

import java.io.Serializable;

/**
 * The payment provider's details as the server sends them (read with Gson) within a
 * PaymentProvider; no caller reads a member of them.
 */
public class PaymentProviderDetails implements Serializable {
}
