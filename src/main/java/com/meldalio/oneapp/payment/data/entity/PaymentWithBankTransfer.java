/*
 * Holds the data for paying by bank transfer: a description, the payee reference number and its
 * model, and the Payee with its address and accounts. It is Serializable along with that whole
 * graph, so it can be passed as one object.
 */
package com.meldalio.oneapp.payment.data.entity;

import java.io.Serializable;

public class PaymentWithBankTransfer implements Serializable{

    private final String paymentDescription;
    private final String payeeReferenceNumber;
    private final String payeeReferenceModel;
    private final Payee payee;
    /**
     * The constructor does not set this field, so getBillId returns null unless deserialization
     * fills it.
     */
    private String billId;

    public PaymentWithBankTransfer(String paymentDescription, String payeeReferenceNumber, String payeeReferenceModel, Payee payee) {
        this.paymentDescription = paymentDescription;
        this.payeeReferenceNumber = payeeReferenceNumber;
        this.payeeReferenceModel = payeeReferenceModel;
        this.payee = payee;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public String getPayeeReferenceNumber() {
        return payeeReferenceNumber;
    }

    public String getPayeeReferenceModel() {
        return payeeReferenceModel;
    }

    public Payee getPayee() {
        return payee;
    }

    public String getBillId() {
        return billId;
    }
}
