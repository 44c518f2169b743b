/*
 * Immutable record of one bank account, giving its bank, account number and a barcode. A Payee
 * keeps a list of these, and it is Serializable so that list can be serialized along with the
 * Payee.
 */
package com.meldalio.oneapp.payment.data.entity;

import java.io.Serializable;

public class BankAccount implements Serializable{

    private final String barcode;
    private final String bank;
    private final String accountNumber;

    public BankAccount(String barcode, String bank, String accountNumber) {
        this.barcode = barcode;
        this.bank = bank;
        this.accountNumber = accountNumber;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBank() {
        return bank;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
